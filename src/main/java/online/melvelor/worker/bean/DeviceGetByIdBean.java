/*
 * Carries the properties of one device as plain fields with matching accessors: identifiers,
 * names, location, times, status codes and several values left as Object. Nothing here derives one
 * field from another or validates input, so each getter returns what its setter last stored, and
 * unset primitives read as 0, 0.0 or false.
 */
package online.melvelor.worker.bean;

public class DeviceGetByIdBean {

    /**
     * Time values are longs with no conversion here; their unit and epoch come from whoever sets
     * them, and an unset time reads 0.
     */
    private long installationTime;
    private String note;
    private String hid;
    /**
     * Like installationTime and createTime, this is a plain long; nothing orders the three or
     * checks one against another.
     */
    private long releaseTime;
    private String sequenceNum;
    private String manufacturerName;
    private int pid;
    /**
     * The getter is named isIsEnable, so a bean tool that derives property names from accessors
     * sees a property called isEnable rather than enable.
     */
    private boolean isEnable;
    private String areaName;
    /**
     * Typed Object, so it accepts any value; a caller must check the runtime type before casting,
     * and a null reads back as null. The same holds for hierarchic, repairStatus, deptId, qrcodeId
     * and originDeviceId.
     */
    private Object areaLevel;
    private String model;
    private String iconUrl;
    /**
     * Several ids sit side by side here (id, pid, platformDeviceId, companyId, areaId and others);
     * the class links none of them, so each must be set on its own.
     */
    private int id;
    /**
     * An int status code whose values are not defined in this class; unset reads 0.
     */
    private int workingStatus;
    /**
     * lat and lng are separate doubles that are never range-checked; an unset pair reads 0.0, 0.0,
     * which is itself a valid coordinate.
     */
    private double lat;
    private Object hierarchic;
    private int systemId;
    private String address;
    private double lng;
    private String mediaUrl;
    private Object repairStatus;
    private Object deptId;
    /**
     * Same naming pattern as isEnable: the getter is isIsBindQr, giving a derived property name of
     * isBindQr; unset reads false.
     */
    private boolean isBindQr;
    private int platformDeviceId;
    private Object qrcodeId;
    private int companyId;
    private int createBy;
    private String unit;
    private int areaId;
    private long createTime;
    private Object originDeviceId;
    private int parentCatalogId;
    /**
     * Kept as an int; no meaning is given to its values here, and unset reads 0.
     */
    private int hasChild;
    private String searchName;
    private String name;
    private int backupsAcount;
    private int platformCategoryId;
    /**
     * Unlike hierarchic, which is an Object, this is a String; the two are set independently and
     * never checked against each other.
     */
    private String hierarchicName;

    public long getInstallationTime() {
        return installationTime;
    }

    public void setInstallationTime(long installationTime) {
        this.installationTime = installationTime;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getHid() {
        return hid;
    }

    public void setHid(String hid) {
        this.hid = hid;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getSequenceNum() {
        return sequenceNum;
    }

    public void setSequenceNum(String sequenceNum) {
        this.sequenceNum = sequenceNum;
    }

    public String getManufacturerName() {
        return manufacturerName;
    }

    public void setManufacturerName(String manufacturerName) {
        this.manufacturerName = manufacturerName;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public boolean isIsEnable() {
        return isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Object getAreaLevel() {
        return areaLevel;
    }

    public void setAreaLevel(Object areaLevel) {
        this.areaLevel = areaLevel;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWorkingStatus() {
        return workingStatus;
    }

    public void setWorkingStatus(int workingStatus) {
        this.workingStatus = workingStatus;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public Object getHierarchic() {
        return hierarchic;
    }

    public void setHierarchic(Object hierarchic) {
        this.hierarchic = hierarchic;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public Object getRepairStatus() {
        return repairStatus;
    }

    public void setRepairStatus(Object repairStatus) {
        this.repairStatus = repairStatus;
    }

    public Object getDeptId() {
        return deptId;
    }

    public void setDeptId(Object deptId) {
        this.deptId = deptId;
    }

    public boolean isIsBindQr() {
        return isBindQr;
    }

    public void setIsBindQr(boolean isBindQr) {
        this.isBindQr = isBindQr;
    }

    public int getPlatformDeviceId() {
        return platformDeviceId;
    }

    public void setPlatformDeviceId(int platformDeviceId) {
        this.platformDeviceId = platformDeviceId;
    }

    public Object getQrcodeId() {
        return qrcodeId;
    }

    public void setQrcodeId(Object qrcodeId) {
        this.qrcodeId = qrcodeId;
    }

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Object getOriginDeviceId() {
        return originDeviceId;
    }

    public void setOriginDeviceId(Object originDeviceId) {
        this.originDeviceId = originDeviceId;
    }

    public int getParentCatalogId() {
        return parentCatalogId;
    }

    public void setParentCatalogId(int parentCatalogId) {
        this.parentCatalogId = parentCatalogId;
    }

    public int getHasChild() {
        return hasChild;
    }

    public void setHasChild(int hasChild) {
        this.hasChild = hasChild;
    }

    public String getSearchName() {
        return searchName;
    }

    public void setSearchName(String searchName) {
        this.searchName = searchName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBackupsAcount() {
        return backupsAcount;
    }

    public void setBackupsAcount(int backupsAcount) {
        this.backupsAcount = backupsAcount;
    }

    public int getPlatformCategoryId() {
        return platformCategoryId;
    }

    public void setPlatformCategoryId(int platformCategoryId) {
        this.platformCategoryId = platformCategoryId;
    }

    public String getHierarchicName() {
        return hierarchicName;
    }

    public void setHierarchicName(String hierarchicName) {
        this.hierarchicName = hierarchicName;
    }
}
