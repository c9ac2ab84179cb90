/*
 * Read-only login result holding one String token, null unless filled reflectively.
 */
package online.melvelor.worker.bean;

/**
 * The result of a WeChat login; token is a JWT.
 */
public class WxauthLoginBean {

    private String token;

    public String getToken() {
        return token;
    }
}
