/*
 * Describes one item and the list of sign-ups attached to it: the outer object holds an address,
 * codes, a catalog name, two states and an order id, and each nested entry records a worker, an
 * optional company, a time and a selection flag. Accessors only store and return values; the outer
 * order id and each entry's order id are kept separately and never compared.
 */
package online.melvelor.worker.bean;

import java.util.List;

public class ImSignUpBean {

    private String address;
    private int operationType;
    private String catalogName;
    /**
     * reserveState is an Object while rewardState is a String, so reserveState must be
     * type-checked before it is cast or compared.
     */
    private Object reserveState;
    private String rewardState;
    private int publishType;
    private int orderId;//订单Id

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getRewardState() {
        return rewardState;
    }

    public void setRewardState(String rewardState) {
        this.rewardState = rewardState;
    }

    /**
     * Declared among the methods but an ordinary field; it stays null until setSingUpList is
     * called, and the getter returns the stored list itself.
     */
    private List<SingUpListBean> singUpList;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public Object getReserveState() {
        return reserveState;
    }

    public void setReserveState(Object reserveState) {
        this.reserveState = reserveState;
    }

    public List<SingUpListBean> getSingUpList() {
        return singUpList;
    }

    public void setSingUpList(List<SingUpListBean> singUpList) {
        this.singUpList = singUpList;
    }

    public static class SingUpListBean {

        private int id;
        private int orderId;
        private int workerId;//人员Id
        /**
         * With an Integer, unboxing a null into an int, for example by assigning getCompanyId() to
         * an int variable, throws NullPointerException.
         */
        private Integer companyId;//公司Id，可能为空
        /**
         * A long time value with no conversion here; unset reads 0.
         */
        private long signupTime;
        /**
         * Accessors are isIsSelected and setIsSelected, so bean tools derive the property name
         * isSelected; unset reads false.
         */
        private boolean isSelected;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public int getWorkerId() {
            return workerId;
        }

        public void setWorkerId(int workerId) {
            this.workerId = workerId;
        }

        public Integer getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Integer companyId) {
            this.companyId = companyId;
        }

        public boolean isIsSelected() {
            return isSelected;
        }

        public void setIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
        }

        public long getSignupTime() {
            return signupTime;
        }

        public void setSignupTime(long signupTime) {
            this.signupTime = signupTime;
        }
    }
}
