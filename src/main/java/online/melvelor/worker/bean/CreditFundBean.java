/*
 * Deserialized fund page: the two balances sit beside the record list, and every amount is an int
 * in fen.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * The credit fund balances (in fen) and one page of its records.
 */
public class CreditFundBean {

    /**
     * Example: a bonusBalance of 12345 fen is 123.45 yuan; divide by 100 for display.
     */
    private int bonusBalance;
    private List<DataBean> data;
    private int freezeBonusBalance;

    public int getBonusBalance() {
        return bonusBalance;
    }

    public List<DataBean> getData() {
        return data;
    }

    public int getFreezeBonusBalance() {
        return freezeBonusBalance;
    }

    public static class DataBean {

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
