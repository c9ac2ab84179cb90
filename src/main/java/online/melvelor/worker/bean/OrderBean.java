/*
 * Wraps one page of home orders in data; each row adds a settable pageType to the inherited order
 * fields.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of the home page orders.
 */
public class OrderBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * An order on the home page; pageType 1 marks the empty-list placeholder row.
     */
    public static class DataBean extends OrderDataBean {

        /**
         * An int that reads 0 when unset, so a row becomes the placeholder only after
         * setPageType(1).
         */
        private int pageType;

        public int getPageType() {
            return pageType;
        }

        public void setPageType(int pageType) {
            this.pageType = pageType;
        }
    }
}
