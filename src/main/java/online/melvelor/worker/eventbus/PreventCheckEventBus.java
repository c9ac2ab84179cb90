package online.melvelor.worker.eventbus;

/**
 * Posted after a maintenance checklist was submitted.
 */
public class PreventCheckEventBus {
}
