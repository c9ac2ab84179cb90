package online.melvelor.worker.eventbus;

/**
 * Posted when a maintenance order was grabbed, so its detail reloads.
 */
public class MaintenanceOrderEventBus {
}
