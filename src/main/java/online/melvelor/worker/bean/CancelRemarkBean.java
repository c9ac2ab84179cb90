/*
 * The remark text comes from the server; select is the mutable flag used to mark a chosen reason.
 */
package online.melvelor.worker.bean;

/**
 * One preset reason for cancelling an order.
 */
public class CancelRemarkBean {

    private String remark;
    private boolean select;

    public String getRemark() {
        return remark;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
