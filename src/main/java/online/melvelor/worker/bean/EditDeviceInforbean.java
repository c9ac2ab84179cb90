/*
 * Holds ten String fields for one device. Only backupDeviceId, hideName, ip and token have
 * setters, and the other six have only getters. Those six can therefore be filled only by code
 * that writes private fields directly, such as a reflection-based JSON parser.
 */
package online.melvelor.worker.bean;

/**
 * The device information edited on the device web page, exchanged with it as JSON.
 */
public class EditDeviceInforbean {

    /**
     * Every field stays null if never written, so any getter here can return null.
     */
    private String address;
    private String areaName;
    private String backupDeviceId;
    private String hideName;
    private String ip;
    private String mediaUrl;
    private String name;
    private String searchName;
    private String sequenceNum;
    private String token;

    public String getAddress() {
        return address;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setBackupDeviceId(String backupDeviceId) {
        this.backupDeviceId = backupDeviceId;
    }

    public void setHideName(String hideName) {
        this.hideName = hideName;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getName() {
        return name;
    }

    public String getSearchName() {
        return searchName;
    }

    public String getSequenceNum() {
        return sequenceNum;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
