/*
 * Pairs an order's report forms with its fees in two read-only lists. Each form holds an int form
 * type, images, a note, a warranty time and items that reuse QueryByTypeBean's item type
 * unchanged. Each fee holds a long amount, an int fee type and an int pay state.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * The report forms and fees of an order.
 */
public class OrderReportReportListBean {

    /**
     * Both lists are null if never written, so null-check them before iterating.
     */
    private List<FeeListBean> feeList;
    private List<ReportListBean> reportList;

    public List<FeeListBean> getFeeList() {
        return feeList;
    }

    public List<ReportListBean> getReportList() {
        return reportList;
    }

    /**
     * One report form; formType 0 is detection, 1 repair.
     */
    public static class ReportListBean {

        /**
         * Reads 0 when unset, which matches detection, so a missing value cannot be told apart
         * from a real detection form.
         */
        private int formType;
        private String images;
        private List<ItemsBean> items;
        private String note;
        private long warrantyTime;

        public int getFormType() {
            return formType;
        }

        public String getImages() {
            return images;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public String getNote() {
            return note;
        }

        public long getWarrantyTime() {
            return warrantyTime;
        }

        /**
         * One item of a report form.
         */
        public static class ItemsBean extends QueryByTypeBean.ItemsBean {
        }
    }

    /**
     * One fee of the order, in fen.
     */
    public static class FeeListBean {

        /**
         * A long, so 500000 stands for 5000.00 yuan.
         */
        private long fee;
        private int feeType;
        private int payState;

        public long getFee() {
            return fee;
        }

        public int getFeeType() {
            return feeType;
        }

        public int getPayState() {
            return payState;
        }
    }
}
