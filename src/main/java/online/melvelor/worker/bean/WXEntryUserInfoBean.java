package online.melvelor.worker.bean;

/**
 * The WeChat user info.
 */
public class WXEntryUserInfoBean {
}
