/*
 * Event whose constructor fixes hasOperationType; operationType stays 0 until setOperationType is
 * called.
 */
package online.melvelor.worker.eventbus;

/**
 * Posted when an order state changed; operationType is set when the push carried one.
 */
public class OrderDetailEventBus {

    private boolean hasOperationType;
    /**
     * 0 is also the default, so a 0 here does not by itself show that a type was set.
     */
    private int operationType;

    public OrderDetailEventBus(boolean hasOperationType) {
        this.hasOperationType = hasOperationType;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }
}
