/*
 * Read-only holder for the token string from the bind reply.
 */
package online.melvelor.worker.bean;

/**
 * The result of binding a WeChat account; token is a JWT.
 */
public class BindingWxauthBean {

    private String token;

    public String getToken() {
        return token;
    }
}
