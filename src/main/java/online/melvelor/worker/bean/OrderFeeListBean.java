/*
 * Read-only fee record linking an id and an orderId to a name, an int amount, and int fee type and
 * pay state codes.
 */
package online.melvelor.worker.bean;

/**
 * One fee of an order, in fen.
 */
public class OrderFeeListBean {

    /**
     * An int, unlike the long fee of the report fee list, so 9900 stands for 99.00 yuan.
     */
    private int fee;
    private int feeType;
    private int id;
    private String name;
    private int orderId;
    private int payState;

    public int getFee() {
        return fee;
    }

    public int getFeeType() {
        return feeType;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getPayState() {
        return payState;
    }
}
