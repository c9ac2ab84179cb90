package online.melvelor.worker.eventbus;

/**
 * Posted after helpers were added to an order, so the order detail reloads.
 */
public class AddWorkersOfOrderEvEntBus {
}
