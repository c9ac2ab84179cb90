/*
 * Holds a record of several int ids (company, user, device, system, company system, catalog, main
 * key), a type code, a name, a counter and a pid, each exposed through a getter and setter that
 * store and return the value unchanged.
 */
package online.melvelor.worker.bean;

public class DemandAssetRecentlyBean {

    /**
     * An int rather than a boolean; this class gives no meaning to its values, and an unset field
     * reads 0.
     */
    private int hasParam;
    private int companyId;
    private int userId;
    private int mainKeyId;
    private int deviceId;
    private int systemId;
    private int companySystemId;
    private int catalogId;
    /**
     * No allowed values are defined or checked here, so any int the caller stores is kept as is.
     */
    private int recentlyType;
    private String recentlyName;
    /**
     * Only stored; nothing in this class increments it, so it changes only when setCounter is
     * called.
     */
    private int counter;
    private int pid;

    public int getHasParam() {
        return hasParam;
    }

    public void setHasParam(int hasParam) {
        this.hasParam = hasParam;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMainKeyId() {
        return mainKeyId;
    }

    public void setMainKeyId(int mainKeyId) {
        this.mainKeyId = mainKeyId;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public int getCompanySystemId() {
        return companySystemId;
    }

    public void setCompanySystemId(int companySystemId) {
        this.companySystemId = companySystemId;
    }

    public int getRecentlyType() {
        return recentlyType;
    }

    public void setRecentlyType(int recentlyType) {
        this.recentlyType = recentlyType;
    }

    public String getRecentlyName() {
        return recentlyName;
    }

    public void setRecentlyName(String recentlyName) {
        this.recentlyName = recentlyName;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
