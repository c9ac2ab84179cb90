/*
 * Holds two order-detail lists (one of Object, one of OrderDetailBean), a content bean, a
 * selected-workers bean, a company-worker flag and three int positions. Each accessor reads or
 * replaces a single field.
 */
package online.melvelor.worker.bean;

import java.util.ArrayList;

public class OrderDetailsAllBean {
    /**
     * Starts as an empty list, so getOrderDetails returns non-null unless a caller has passed null
     * to the setter.
     */
    private ArrayList<Object> OrderDetails = new ArrayList<>();


    public ArrayList<Object> getOrderDetails() {
        return OrderDetails;
    }

    /**
     * Stores the caller's list itself, not a copy, so a later change made through either reference
     * is seen through both.
     */
    public void setOrderDetails(ArrayList<Object> orderDetails) {
        OrderDetails = orderDetails;
    }

    /**
     * inspectorsPosition, repairorsPosition and nodePosition default to 0, so an unset position
     * looks the same as index 0.
     */
    private int inspectorsPosition;

    public int getInspectorsPosition() {
        return inspectorsPosition;
    }

    public void setInspectorsPosition(int inspectorsPosition) {
        this.inspectorsPosition = inspectorsPosition;
    }

    public int getRepairorsPosition() {
        return repairorsPosition;
    }

    public void setRepairorsPosition(int repairorsPosition) {
        this.repairorsPosition = repairorsPosition;
    }

    private int repairorsPosition;

    private boolean companyWorker;

    public boolean isCompanyWorker() {
        return companyWorker;
    }

    public void setCompanyWorker(boolean companyWorker) {
        this.companyWorker = companyWorker;
    }

    private OrderContentBean contentBean;
    private SelectedWorkersBean workersBean;

    public OrderContentBean getContentBean() {
        return contentBean;
    }

    public void setContentBean(OrderContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public SelectedWorkersBean getWorkersBean() {
        return workersBean;
    }

    public void setWorkersBean(SelectedWorkersBean workersBean) {
        this.workersBean = workersBean;
    }

    /**
     * Unlike OrderDetails, this list starts as null and must be set before getOrderDetail's result
     * is used.
     */
    private ArrayList<OrderDetailBean> orderDetail;

    public ArrayList<OrderDetailBean> getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(ArrayList<OrderDetailBean> orderDetail) {
        this.orderDetail = orderDetail;
    }
    private int nodePosition;

    public int getNodePosition() {
        return nodePosition;
    }

    public void setNodePosition(int nodePosition) {
        this.nodePosition = nodePosition;
    }
}
