/*
 * Wraps one page of market orders in data. Each entry is Serializable and read-only except
 * showRed, a public field that any holder can set directly and that isShowRed reads back.
 */
package online.melvelor.worker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the order market.
 */
public class MarketBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so changing the fields changes the computed one, and
     * entries serialized earlier no longer deserialize.
     */
    public static class DataBean implements Serializable {

        private String address;
        private int companyId;
        private int id;
        /**
         * An int read through getIsSingnUp; it reads 0 if never written.
         */
        private int isSingnUp;
        private long latestModificationTime;
        private String logo;
        private String name;
        private String number;
        private String remark;
        public boolean showRed;
        private int signUpNumber;
        /**
         * The total price arrives as a String rather than a number, so it must be parsed before
         * any arithmetic.
         */
        private String totalPriceStr;
        private int userId;

        public String getAddress() {
            return address;
        }

        public int getCompanyId() {
            return companyId;
        }

        public int getId() {
            return id;
        }

        public int getIsSingnUp() {
            return isSingnUp;
        }

        public long getLatestModificationTime() {
            return latestModificationTime;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getRemark() {
            return remark;
        }

        public boolean isShowRed() {
            return showRed;
        }

        public int getSignUpNumber() {
            return signUpNumber;
        }

        public String getTotalPriceStr() {
            return totalPriceStr;
        }

        public int getUserId() {
            return userId;
        }
    }
}
