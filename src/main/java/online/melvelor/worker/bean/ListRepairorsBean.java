package online.melvelor.worker.bean;

/**
 * A worker doing the repair of an order.
 */
public class ListRepairorsBean extends MaintenanceOrderDetailBean.WorkersBean {
}
