/*
 * Holds the outcome fields of a pay-password check: a failure state, a message, a failure count
 * and an expire value. Each is a plain field with a getter and setter. The ints read 0 and the
 * message reads null until set.
 */
package online.melvelor.worker.bean;

public class VerifyPayPasswordBean {

    private int failureExpire;
    private int failureState;
    private String failureMsg;
    private int failureCount;

    public int getFailureExpire() {
        return failureExpire;
    }

    public void setFailureExpire(int failureExpire) {
        this.failureExpire = failureExpire;
    }

    public int getFailureState() {
        return failureState;
    }

    public void setFailureState(int failureState) {
        this.failureState = failureState;
    }

    public String getFailureMsg() {
        return failureMsg;
    }

    public void setFailureMsg(String failureMsg) {
        this.failureMsg = failureMsg;
    }

    public int getFailureCount() {
        return failureCount;
    }

    public void setFailureCount(int failureCount) {
        this.failureCount = failureCount;
    }
}
