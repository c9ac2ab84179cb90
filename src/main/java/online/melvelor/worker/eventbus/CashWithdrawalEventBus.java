/*
 * Immutable event holding one String, pwd, set by the constructor and only read afterwards.
 */
package online.melvelor.worker.eventbus;

/**
 * Posted after a withdrawal or with the new pay password.
 */
public class CashWithdrawalEventBus {

    private String pwd;

    public CashWithdrawalEventBus(String pwd) {
        this.pwd = pwd;
    }

    public String getPwd() {
        return pwd;
    }
}
