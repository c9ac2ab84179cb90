/*
 * Holds one order's content as a flat record of text, media, location, party, catalog, chat, fee
 * and timing values. Its getter and setter pairs store and return values unchanged, with no
 * validation or conversion. Fields typed as Object accept any value, so reading them needs an
 * instanceof check or a cast. Primitive fields read 0, 0.0 or false when never set. The JSON key
 * class is mapped onto classX through Gson's SerializedName, and the class implements
 * Serializable.
 */
package online.melvelor.worker.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable with no declared serialVersionUID, so the runtime computes one from the
 * class shape. Any field change makes earlier serialized copies fail to load. Serializing an
 * instance also throws NotSerializableException if an Object field holds a value whose class is
 * not Serializable.
 */
public class OrderContentBean implements Serializable {

    /**
     * Declared as Object, so the value keeps whatever runtime type a parser or caller gave it.
     * With Gson's default handling, a JSON number arrives as a Double, a string as a String and an
     * object as a map, so callers must check the type before casting. The same holds for every
     * other Object field in this class.
     */
    private Object beginTestTime;
    private String workerCompany;
    private Object orderType;
    private String imageContent;
    private Object warrantyTime;
    private String assetDeviceId;
    private double distance;
    /**
     * orderId and id are separate ints; neither setter copies its value into the other, and both
     * read 0 until set.
     */
    private int orderId;
    private String demandCompany;
    private double audioLength;
    /**
     * lat and lon default to 0.0, so an unset location reads the same as the point 0,0.
     */
    private double lon;
    private String demandPhone;
    private String videoContent;
    private Object deviceFee;
    /**
     * class is a reserved word in Java, so the field is named classX and SerializedName tells Gson
     * to read and write it under the JSON key class. The Java field can be renamed without
     * changing the JSON key only while this annotation stays.
     */
    @SerializedName("class")
    private String classX;
    private String number;
    private int catalogId;
    private Object completeTestTime;
    /**
     * beginTime and completeTime are ints, while createTime and expectedTime are longs. Only the
     * long fields can hold values above 2,147,483,647.
     */
    private int beginTime;
    private int id;
    private Object keyword;
    private String demandUser;
    private int workerUserId;
    private double lat;
    private int systemId;
    private int demandUserId;
    private int videoLength;
    private String address;
    private String workerPhone;
    /**
     * companyWorker and isCompanyWorker are two separate booleans. isCompanyWorker() returns
     * companyWorker, while isIsCompanyWorker() returns isCompanyWorker. Setting one never changes
     * the other, so code must read the accessor that matches the field that was filled.
     */
    private boolean companyWorker;
    private String videoImg;
    private int completeTime;
    private boolean isCompanyWorker;
    private String textContent;
    private String audioContent;
    private int demandCompanyId;
    private Object userId;
    private String currentUserPhone;
    private String catalogName;
    private long expectedTime;
    private Object repairFee;
    private long createTime;
    private Object travelExpense;
    private boolean watchUserInfo;
    private Object endTime;
    private String workerName;
    private Object evaluate;
    private Object isEvaluate;
    private String groupChatServerKey;
    private String chatGroupId;
    private String chatGroupName;
    /**
     * Boxed, with an initializer of -1, so an instance built through the constructor reports -1
     * rather than null or 0 before any value is set. setCatalogType(null) still stores null, and
     * unboxing that result into an int throws NullPointerException.
     */
    private Integer catalogType=-1;
    private int companyCatalogId;
    private int backupsAccount;
    private String publishType;

    public String getChatGroupName() {
        return chatGroupName;
    }

    public void setChatGroupName(String chatGroupName) {
        this.chatGroupName = chatGroupName;
    }

    public String getGroupChatServerKey() {
        return groupChatServerKey;
    }

    public void setGroupChatServerKey(String groupChatServerKey) {
        this.groupChatServerKey = groupChatServerKey;
    }

    public String getChatGroupId() {
        return chatGroupId;
    }

    public void setChatGroupId(String chatGroupId) {
        this.chatGroupId = chatGroupId;
    }

    public String getPublishType() {
        return publishType;
    }

    public void setPublishType(String publishType) {
        this.publishType = publishType;
    }

    /**
     * Returns the boxed value as stored, which is -1 on a fresh instance and null only after an
     * explicit null was set.
     */
    public Integer getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(Integer catalogType) {
        this.catalogType = catalogType;
    }

    public int getCompanyCatalogId() {
        return companyCatalogId;
    }

    public void setCompanyCatalogId(int companyCatalogId) {
        this.companyCatalogId = companyCatalogId;
    }

    public int getBackupsAccount() {
        return backupsAccount;
    }

    public void setBackupsAccount(int backupsAccount) {
        this.backupsAccount = backupsAccount;
    }

    public Object getBeginTestTime() {
        return beginTestTime;
    }

    public void setBeginTestTime(Object beginTestTime) {
        this.beginTestTime = beginTestTime;
    }

    public String getWorkerCompany() {
        return workerCompany;
    }

    public void setWorkerCompany(String workerCompany) {
        this.workerCompany = workerCompany;
    }

    public Object getOrderType() {
        return orderType;
    }

    public void setOrderType(Object orderType) {
        this.orderType = orderType;
    }

    public String getImageContent() {
        return imageContent;
    }

    public void setImageContent(String imageContent) {
        this.imageContent = imageContent;
    }

    public Object getWarrantyTime() {
        return warrantyTime;
    }

    public void setWarrantyTime(Object warrantyTime) {
        this.warrantyTime = warrantyTime;
    }

    public String getAssetDeviceId() {
        return assetDeviceId;
    }

    public void setAssetDeviceId(String assetDeviceId) {
        this.assetDeviceId = assetDeviceId;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getDemandCompany() {
        return demandCompany;
    }

    public void setDemandCompany(String demandCompany) {
        this.demandCompany = demandCompany;
    }

    public double getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(double audioLength) {
        this.audioLength = audioLength;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public String getDemandPhone() {
        return demandPhone;
    }

    public void setDemandPhone(String demandPhone) {
        this.demandPhone = demandPhone;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public void setVideoContent(String videoContent) {
        this.videoContent = videoContent;
    }

    public Object getDeviceFee() {
        return deviceFee;
    }

    public void setDeviceFee(Object deviceFee) {
        this.deviceFee = deviceFee;
    }


    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public Object getCompleteTestTime() {
        return completeTestTime;
    }

    public void setCompleteTestTime(Object completeTestTime) {
        this.completeTestTime = completeTestTime;
    }

    public int getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(int beginTime) {
        this.beginTime = beginTime;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Object getKeyword() {
        return keyword;
    }

    public void setKeyword(Object keyword) {
        this.keyword = keyword;
    }

    public String getDemandUser() {
        return demandUser;
    }

    public void setDemandUser(String demandUser) {
        this.demandUser = demandUser;
    }

    public int getWorkerUserId() {
        return workerUserId;
    }

    public void setWorkerUserId(int workerUserId) {
        this.workerUserId = workerUserId;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public int getSystemId() {
        return systemId;
    }

    public void setSystemId(int systemId) {
        this.systemId = systemId;
    }

    public int getDemandUserId() {
        return demandUserId;
    }

    public void setDemandUserId(int demandUserId) {
        this.demandUserId = demandUserId;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getWorkerPhone() {
        return workerPhone;
    }

    public void setWorkerPhone(String workerPhone) {
        this.workerPhone = workerPhone;
    }

    /**
     * Reads companyWorker, not the field named isCompanyWorker; isIsCompanyWorker reads that one.
     */
    public boolean isCompanyWorker() {
        return companyWorker;
    }

    public void setCompanyWorker(boolean companyWorker) {
        this.companyWorker = companyWorker;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public int getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(int completeTime) {
        this.completeTime = completeTime;
    }

    /**
     * Reads the isCompanyWorker field, which only setIsCompanyWorker writes; setCompanyWorker
     * leaves it unchanged.
     */
    public boolean isIsCompanyWorker() {
        return isCompanyWorker;
    }

    public void setIsCompanyWorker(boolean isCompanyWorker) {
        this.isCompanyWorker = isCompanyWorker;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getAudioContent() {
        return audioContent;
    }

    public void setAudioContent(String audioContent) {
        this.audioContent = audioContent;
    }

    public int getDemandCompanyId() {
        return demandCompanyId;
    }

    public void setDemandCompanyId(int demandCompanyId) {
        this.demandCompanyId = demandCompanyId;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public String getCurrentUserPhone() {
        return currentUserPhone;
    }

    public void setCurrentUserPhone(String currentUserPhone) {
        this.currentUserPhone = currentUserPhone;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public long getExpectedTime() {
        return expectedTime;
    }

    public void setExpectedTime(long expectedTime) {
        this.expectedTime = expectedTime;
    }

    public Object getRepairFee() {
        return repairFee;
    }

    public void setRepairFee(Object repairFee) {
        this.repairFee = repairFee;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Object getTravelExpense() {
        return travelExpense;
    }

    public void setTravelExpense(Object travelExpense) {
        this.travelExpense = travelExpense;
    }

    public boolean isWatchUserInfo() {
        return watchUserInfo;
    }

    public void setWatchUserInfo(boolean watchUserInfo) {
        this.watchUserInfo = watchUserInfo;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getWorkerName() {
        return workerName;
    }

    public void setWorkerName(String workerName) {
        this.workerName = workerName;
    }

    public Object getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(Object evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * Uses a get prefix because JavaBeans is-style getters apply only to primitive booleans, and
     * this field is an Object. Whatever was stored is returned without conversion.
     */
    public Object getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(Object isEvaluate) {
        this.isEvaluate = isEvaluate;
    }
}
