/*
 * Fee record with int amounts and an int pay code read through isPay.
 */
package online.melvelor.worker.service.bean;

/**
 * One fee of an order, in fen; pay is 0 unpaid, 1 paid, 2 received.
 */
public class PriceBean {

    /**
     * An int amount in fen, so 1250 means 12.50 yuan and no fractional fen can be stored.
     */
    private int fee;
    private int feeType;
    private int id;
    private String name;
    private int orderId;
    private int pay;

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public void setFeeType(int feeType) {
        this.feeType = feeType;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * Despite the "is" prefix this returns the int code, and a value outside 0 to 2 is passed
     * through unchecked.
     */
    public int isPay() {
        return pay;
    }

    public void setPay(int pay) {
        this.pay = pay;
    }
}
