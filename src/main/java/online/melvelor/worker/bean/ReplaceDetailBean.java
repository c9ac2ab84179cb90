/*
 * Write-only holder with five setters and no getters, so Java code fills it, and its values can be
 * read only by direct field access, such as a reflection-based JSON writer.
 */
package online.melvelor.worker.bean;

/**
 * What the device replacement web page is opened with; it is passed to the page as JSON.
 */
public class ReplaceDetailBean {

    private int deviceId;
    private String hideName;
    private String ip;
    private String token;
    private String type;

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public void setHideName(String hideName) {
        this.hideName = hideName;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }
}
