/*
 * Immutable event carrying one int type code, fixed by the constructor and never changed.
 */
package online.melvelor.worker.eventbus;

/**
 * Posted after an order was cancelled (1000) or its state changed (1001).
 */
public class OrderEventBus {

    private int type;

    public OrderEventBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
