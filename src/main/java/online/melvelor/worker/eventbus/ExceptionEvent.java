/*
 * Immutable event pairing an int code with a message; BaseMvpActivity shows a re-login dialog for
 * 403 and may otherwise show the message as a toast.
 */
package online.melvelor.worker.eventbus;

/**
 * A session error, e.g. code 403 when the account signed in elsewhere.
 */
public class ExceptionEvent {

    private int code;
    private String msg;

    public ExceptionEvent(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
