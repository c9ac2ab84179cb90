/*
 * Immutable event with a hint flag and an int message count, both fixed by the constructor.
 */
package online.melvelor.worker.eventbus;

/**
 * Posted when IM messages arrive; hint asks for the unread badge.
 */
public class RongReceiveMessageEvenBus {

    private boolean hint;
    /**
     * Stored as given; nothing here checks that it is non-negative.
     */
    private int numMessage;

    public RongReceiveMessageEvenBus(boolean hint, int numMessage) {
        this.hint = hint;
        this.numMessage = numMessage;
    }

    public boolean isHint() {
        return hint;
    }

    public int getNumMessage() {
        return numMessage;
    }
}
