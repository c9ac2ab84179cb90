package online.melvelor.worker.eventbus;

/**
 * Asks the market list to refresh.
 */
public class ImFinishEventBus {
}
