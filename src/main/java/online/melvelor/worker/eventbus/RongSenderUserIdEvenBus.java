/*
 * Immutable event pairing a sender user id with an order number, both Strings fixed by the
 * constructor in that order; swapping the arguments would still compile.
 */
package online.melvelor.worker.eventbus;

/**
 * The sender and order number of an incoming IM order message.
 */
public class RongSenderUserIdEvenBus {

    private String senderUserId;
    private String orderNumber;

    public RongSenderUserIdEvenBus(String senderUserId, String orderNumber) {
        this.senderUserId = senderUserId;
        this.orderNumber = orderNumber;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }
}
