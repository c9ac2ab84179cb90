package online.melvelor.worker.eventbus;

/**
 * Posted after the worker's ability list changed, so the engineer lists reload.
 */
public class AbilityAddEventBus {
}
