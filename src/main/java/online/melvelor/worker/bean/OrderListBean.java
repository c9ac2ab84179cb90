/*
 * Wraps one page of shared order records in a read-only data list.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of orders.
 */
public class OrderListBean {

    private List<OrderDataBean> data;

    public List<OrderDataBean> getData() {
        return data;
    }
}
