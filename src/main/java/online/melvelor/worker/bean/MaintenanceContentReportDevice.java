/*
 * Holds a device id, device name, catalog name, working status, system id and scope type, each
 * stored and returned by plain accessors.
 */
package online.melvelor.worker.bean;

public class MaintenanceContentReportDevice {
    private int deviceId;
    private String deviceName;
    private String catalogName;
    private int workingStatus;
    /**
     * Starts at -1 rather than 0, so a system id that was never set reads -1, while every other
     * int here reads 0 until set.
     */
    private int systemId=-1;
    private int scopeType;

    public int getScopeType() {
        return scopeType;
    }

    public void setScopeType(int scopeType) {
        this.scopeType = scopeType;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public int getWorkingStatus() {
        return workingStatus;
    }

    public void setWorkingStatus(int workingStatus) {
        this.workingStatus = workingStatus;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }
}
