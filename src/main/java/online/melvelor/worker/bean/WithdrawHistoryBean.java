/*
 * Read-only withdrawal page: a list of entries plus one int total, withdrawCount. Each entry holds
 * the card account, creation time, order number, an int state, the int amount and a failure
 * remark.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of withdrawals and the total withdrawn, in fen.
 */
public class WithdrawHistoryBean {

    private List<DataBean> data;
    private int withdrawCount;

    public List<DataBean> getData() {
        return data;
    }

    public int getWithdrawCount() {
        return withdrawCount;
    }

    public static class DataBean {

        private String bankAccount;
        private long createTime;
        /**
         * Spelled failReamark in both field and getter, so any mapping by name must use that
         * spelling.
         */
        private String failReamark;
        private String orderNumber;
        /**
         * An int code whose values are not defined in this class.
         */
        private int state;
        private int withdrawAmount;

        public String getBankAccount() {
            return bankAccount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getFailReamark() {
            return failReamark;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getState() {
            return state;
        }

        public int getWithdrawAmount() {
            return withdrawAmount;
        }
    }
}
