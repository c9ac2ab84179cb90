/*
 * Read-only wallet record page: a list of entries, each with an int amount, a long creation time
 * and a title.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of wallet records, in fen.
 */
public class WalletDetailsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * An int, so one amount tops out at Integer.MAX_VALUE.
         */
        private int amount;
        private long createTime;
        private String title;

        public int getAmount() {
            return amount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getTitle() {
            return title;
        }
    }
}
