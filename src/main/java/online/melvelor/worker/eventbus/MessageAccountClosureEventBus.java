/*
 * Immutable event carrying one message String, fixed by the constructor and never changed.
 */
package online.melvelor.worker.eventbus;

/**
 * The account-closed message to show on the login page.
 */
public class MessageAccountClosureEventBus {

    private String msg;

    public MessageAccountClosureEventBus(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
