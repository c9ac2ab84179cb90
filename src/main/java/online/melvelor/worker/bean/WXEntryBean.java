/*
 * Read-only holder of access_token and openid; the getter names keep the field's underscore.
 */
package online.melvelor.worker.bean;

/**
 * The WeChat OAuth token.
 */
public class WXEntryBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
