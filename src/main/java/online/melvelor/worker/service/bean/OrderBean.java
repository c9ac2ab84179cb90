/*
 * Mutable order record filled through setters. Boxed fields can be null, while primitive ones
 * default to 0, 0.0 or false when unset. Only getOrderId adds any logic, turning a null into 0;
 * every other accessor passes its value straight through. Several pairs hold related data
 * separately (createDate and createDateValue, expectedTime and expectedTimeStr, id and orderId),
 * and nothing here keeps them in step.
 */
package online.melvelor.worker.service.bean;

import java.util.ArrayList;

/**
 * One order of the older order lists.
 */
public class OrderBean {

    private String address;
    /**
     * assetDeviceId, audioLength, catalogId, id, orderId, orderType, systemId, userId and
     * videoLength are boxed, so they can be null; calling intValue or unboxing one of them
     * directly would throw.
     */
    private Integer assetDeviceId;
    private Double audioLength;
    private String audioPath;
    /**
     * No setter exists, so the flag stays false unless field reflection such as Gson fills it.
     */
    private boolean canRollback;
    private Integer catalogId;
    private String catalogName;
    private boolean company;
    private String content;
    /**
     * Text form of the creation date; createDateValue is a separate long, and setting one does not
     * update the other.
     */
    private String createDate;
    private long createDateValue;
    private boolean deleteShow;
    private String demandCompany;
    private int demandCompanyId;
    private String demandPhone;
    private String demandUser;
    private int demandUserId;
    private double distance;
    /**
     * expectedTime and expectedTimeStr are set independently; neither is derived from the other
     * here.
     */
    private String expectedTime;
    private String expectedTimeStr;
    /**
     * Separate from orderId; getOrderId never falls back to this field.
     */
    private Integer id;
    /**
     * Null until setImageList runs. The setter stores the given list itself, not a copy, so later
     * changes by the caller show through getImageList.
     */
    private ArrayList<ImageBean> imageList;
    /**
     * lat and lon are primitive doubles, so an order without a position reads 0.0, 0.0 rather than
     * null.
     */
    private double lat;
    private double lon;
    private String number;
    private String operationTime;
    private int operationType;
    private Integer orderId;
    private Integer orderType;
    private String phone;
    private String repairName;
    private String repairTitle;
    /**
     * Primitive int, so an order whose state was never set reads 0.
     */
    private int state;
    private String stateContent;
    private Integer systemId;
    /**
     * total_price and travel_expense are plain ints with setters only; no total is computed from
     * them here.
     */
    private int total_price;
    private int travel_expense;
    private Integer userId;
    private Double videoLength;
    private String videoPath;
    private String videoPicPath;
    private String warrantyTime;
    private int workerId;
    private String workerName;
    private String workerPhone;

    /**
     * Turns a null orderId into 0 to avoid the NullPointerException that unboxing null would
     * throw. An unset orderId returns 0 and 57 returns 57, so callers cannot tell "no id" from an
     * id of 0.
     */
    public int getOrderId() {
        return orderId != null ? orderId : 0;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAssetDeviceId(Integer assetDeviceId) {
        this.assetDeviceId = assetDeviceId;
    }

    public void setAudioLength(Double audioLength) {
        this.audioLength = audioLength;
    }

    public String getAudioPath() {
        return audioPath;
    }

    public void setAudioPath(String audioPath) {
        this.audioPath = audioPath;
    }

    public boolean isCanRollback() {
        return canRollback;
    }

    public void setCatalogId(Integer catalogId) {
        this.catalogId = catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setCompany(boolean company) {
        this.company = company;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setCreateDateValue(long createDateValue) {
        this.createDateValue = createDateValue;
    }

    public boolean isDeleteShow() {
        return deleteShow;
    }

    public void setDeleteShow(boolean deleteShow) {
        this.deleteShow = deleteShow;
    }

    public void setDemandCompany(String demandCompany) {
        this.demandCompany = demandCompany;
    }

    public void setDemandCompanyId(int demandCompanyId) {
        this.demandCompanyId = demandCompanyId;
    }

    public void setDemandPhone(String demandPhone) {
        this.demandPhone = demandPhone;
    }

    public void setDemandUser(String demandUser) {
        this.demandUser = demandUser;
    }

    public void setDemandUserId(int demandUserId) {
        this.demandUserId = demandUserId;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setExpectedTime(String expectedTime) {
        this.expectedTime = expectedTime;
    }

    public void setExpectedTimeStr(String expectedTimeStr) {
        this.expectedTimeStr = expectedTimeStr;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public ArrayList<ImageBean> getImageList() {
        return imageList;
    }

    public void setImageList(ArrayList<ImageBean> imageList) {
        this.imageList = imageList;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(String operationTime) {
        this.operationTime = operationTime;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRepairName() {
        return repairName;
    }

    public void setRepairName(String repairName) {
        this.repairName = repairName;
    }

    public String getRepairTitle() {
        return repairTitle;
    }

    public void setRepairTitle(String repairTitle) {
        this.repairTitle = repairTitle;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateContent() {
        return stateContent;
    }

    public void setStateContent(String stateContent) {
        this.stateContent = stateContent;
    }

    public void setSystemId(Integer systemId) {
        this.systemId = systemId;
    }

    public void setTotal_price(int total_price) {
        this.total_price = total_price;
    }

    public void setTravel_expense(int travel_expense) {
        this.travel_expense = travel_expense;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setVideoLength(Double videoLength) {
        this.videoLength = videoLength;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public void setVideoPicPath(String videoPicPath) {
        this.videoPicPath = videoPicPath;
    }

    public void setWarrantyTime(String warrantyTime) {
        this.warrantyTime = warrantyTime;
    }

    public void setWorkerId(int workerId) {
        this.workerId = workerId;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }
}
