package online.melvelor.worker.eventbus;

/**
 * Posted after a maintenance order changed, so the maintenance lists reload.
 */
public class MaintenanceOrderDetailEvenbus {
}
