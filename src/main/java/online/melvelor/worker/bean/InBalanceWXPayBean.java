/*
 * Read-only holder for the signed WeChat pay parameters; all six are Strings, timestamp included,
 * with getters only.
 */
package online.melvelor.worker.bean;

/**
 * The WeChat pay request for a recharge or a deposit.
 */
public class InBalanceWXPayBean {

    private String nonceStr;
    private String packageX;
    private String partnerId;
    private String prepayId;
    /**
     * A signature over the other values, so they must be passed on unchanged.
     */
    private String sign;
    private String timestamp;

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
