/*
 * Read-only push record: a device id, an alias, a tag string and an int user id.
 */
package online.melvelor.worker.bean;

/**
 * The push registration of the user; pushTags is comma-separated.
 */
public class PushInfoBean {

    private String deviceId;
    private String pushAlias;
    /**
     * For example, "a,b" splits on commas into the tags a and b; the field is null if never
     * written.
     */
    private String pushTags;
    private int userId;

    public String getDeviceId() {
        return deviceId;
    }

    public String getPushAlias() {
        return pushAlias;
    }

    public String getPushTags() {
        return pushTags;
    }

    public int getUserId() {
        return userId;
    }
}
