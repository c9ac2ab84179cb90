/*
 * Wraps one page of frozen-amount entries in data; each entry has a creation time, an int amount,
 * an order number and an int type.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of the frozen amounts (in fen).
 */
public class FreezingDetailsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private long createTime;
        /**
         * An int, so 1250 stands for 12.50 yuan and the largest value it can hold is 2147483647.
         */
        private int freezeAmount;
        private String orderNumber;
        private int type;

        public long getCreateTime() {
            return createTime;
        }

        public int getFreezeAmount() {
            return freezeAmount;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public int getType() {
            return type;
        }
    }
}
