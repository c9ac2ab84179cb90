package online.melvelor.worker.bean;

/**
 * A worker doing the inspection of an order.
 */
public class ListInspectorsBean extends MaintenanceOrderDetailBean.WorkersBean {
}
