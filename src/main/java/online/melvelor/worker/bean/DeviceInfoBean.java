/*
 * Parameters for opening the device information page; the caller sets them, and they are read by
 * serializing the object to JSON.
 */
package online.melvelor.worker.bean;

import java.io.Serializable;

/**
 * What the device information web page is opened with; it is passed to the page as JSON.
 */
public class DeviceInfoBean implements Serializable {

    /**
     * Every field is a String, ids included, so numeric ids must be converted first; for example
     * String.valueOf(12) gives "12". Fields that are never set stay null.
     */
    private String deviceId;
    private String hideName;
    private String ip;
    private String platformDeviceId;
    private String reportItemType;
    private String systemId;
    private String token;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * hideName is the only field with a getter; the others are read only through serialization.
     */
    public String getHideName() {
        return hideName;
    }

    public void setHideName(String hideName) {
        this.hideName = hideName;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setPlatformDeviceId(String platformDeviceId) {
        this.platformDeviceId = platformDeviceId;
    }

    public void setReportItemType(String reportItemType) {
        this.reportItemType = reportItemType;
    }

    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
