/*
 * Mutable holder for a flat order record: catalog, system and company ids, demand company and
 * user, worker fields, an address with lat and lon, text, image, audio and video content, fees,
 * phone numbers and several time values. Each getter and setter touches one field, with no
 * checking or conversion. Gson maps the JSON member "class" onto classX. Many fields are typed
 * Object, so their runtime type depends on whoever sets them, while primitive fields read 0, 0.0
 * or false until set.
 */
package online.melvelor.worker.bean;

import com.google.gson.annotations.SerializedName;

public class OrderImMessageBean {

    @SerializedName("class")
    private String classX;
    /**
     * orderId is a primitive int while id further down is Object, so code comparing the two must
     * convert one side first.
     */
    private int orderId;
    private int catalogType;
    private int systemId;

    /**
     * Fields typed Object, from workerCompany onward, take any value. When Gson fills them, a JSON
     * number becomes Double, a string String, an object a map, and a JSON null stays null. So cast
     * only after an instanceof check; for example, a JSON 3 reads back as Double 3.0, not Integer
     * 3.
     */
    private Object workerCompany;
    private Object beginTestTime;
    private Object orderType;
    private Object warrantyTime;
    private Object assetDeviceId;
    private Object keyword;
    /**
     * lat and lon are primitive double and read 0.0 until set, which is itself a valid coordinate,
     * so 0.0 cannot tell an unset position apart from a real one.
     */
    private double lat;
    private String textContent;
    /**
     * videoLength is Object while audioLength is primitive double, so a missing video length is
     * null but a missing audio length is 0.0.
     */
    private Object videoLength;
    /**
     * repairFee, deviceFee and travelExpense are typed Object here, so adding them up needs a type
     * check and a conversion for each, and any of them may be null.
     */
    private Object repairFee;
    private String videoImg;
    /**
     * createTime and expectedTime are long, but completeTime and beginTime are int; putting a long
     * value into either int needs a narrowing cast, which drops the high bits.
     */
    private long createTime;
    private int payerId;
    private String address;
    private long expectedTime;
    private Object evaluate;
    private String videoContent;
    private String currentUserPhone;
    private int completeTime;
    private Object workerName;
    private Object id;
    private String catalogName;
    /**
     * isEvaluate and evaluate are separate Object fields with their own accessors; setting one
     * never changes the other.
     */
    private Object isEvaluate;
    private int demandCompanyId;
    private int publishType;
    private Object userId;
    /**
     * watchUserInfo and catalogIsConvert are primitive booleans, false until set, and their
     * getters use the is prefix.
     */
    private boolean watchUserInfo;
    private Object travelExpense;
    private String demandCompany;
    private int backupsAccount;
    private String imageContent;
    private double audioLength;
    /**
     * distance is Object rather than a numeric type, so arithmetic on it needs a cast after a type
     * check.
     */
    private Object distance;
    private Object endTime;
    private int beginTime;
    private String demandPhone;
    private Object completeTestTime;
    private int companyCatalogId;
    private int demandUserId;
    private boolean catalogIsConvert;
    private Object workerPayerId;
    private Object deviceFee;
    private int catalogId;
    /**
     * isCompanyWorker and companyWorker are two independent Object fields; getIsCompanyWorker and
     * getCompanyWorker each return only their own field.
     */
    private Object isCompanyWorker;
    private String audioContent;
    private String number;
    private Object workerPhone;
    private Object workerUserId;
    private String demandUser;
    private double lon;
    private Object companyWorker;

    public Object getWorkerCompany() {
        return workerCompany;
    }

    public void setWorkerCompany(Object workerCompany) {
        this.workerCompany = workerCompany;
    }

    public Object getBeginTestTime() {
        return beginTestTime;
    }

    public void setBeginTestTime(Object beginTestTime) {
        this.beginTestTime = beginTestTime;
    }

    public Object getOrderType() {
        return orderType;
    }

    public void setOrderType(Object orderType) {
        this.orderType = orderType;
    }

    public Object getWarrantyTime() {
        return warrantyTime;
    }

    public void setWarrantyTime(Object warrantyTime) {
        this.warrantyTime = warrantyTime;
    }

    public Object getAssetDeviceId() {
        return assetDeviceId;
    }

    public void setAssetDeviceId(Object assetDeviceId) {
        this.assetDeviceId = assetDeviceId;
    }

    public int getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(int catalogType) {
        this.catalogType = catalogType;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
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

    /**
     * Returns the Object id, which may be null or of any type, unlike getOrderId, which returns an
     * int.
     */
    public Object getId() {
        return id;
    }

    public void setId(Object id) {
        this.id = id;
    }

    public Object getKeyword() {
        return keyword;
    }

    public void setKeyword(Object keyword) {
        this.keyword = keyword;
    }

    public Object getWorkerUserId() {
        return workerUserId;
    }

    public void setWorkerUserId(Object workerUserId) {
        this.workerUserId = workerUserId;
    }

    public String getDemandUser() {
        return demandUser;
    }

    public void setDemandUser(String demandUser) {
        this.demandUser = demandUser;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public Object getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(Object videoLength) {
        this.videoLength = videoLength;
    }

    public Object getWorkerPhone() {
        return workerPhone;
    }

    public void setWorkerPhone(Object workerPhone) {
        this.workerPhone = workerPhone;
    }

    public Object getCompanyWorker() {
        return companyWorker;
    }

    public void setCompanyWorker(Object companyWorker) {
        this.companyWorker = companyWorker;
    }

    public int getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(int completeTime) {
        this.completeTime = completeTime;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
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

    public int getPublishType() {
        return publishType;
    }

    public void setPublishType(int publishType) {
        this.publishType = publishType;
    }

    public Object getRepairFee() {
        return repairFee;
    }

    public void setRepairFee(Object repairFee) {
        this.repairFee = repairFee;
    }

    public Object getWorkerName() {
        return workerName;
    }

    public void setWorkerName(Object workerName) {
        this.workerName = workerName;
    }

    public Object getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(Object evaluate) {
        this.evaluate = evaluate;
    }

    /**
     * Reads the isEvaluate field, not evaluate; getEvaluate returns the other one.
     */
    public Object getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(Object isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getImageContent() {
        return imageContent;
    }

    public void setImageContent(String imageContent) {
        this.imageContent = imageContent;
    }

    public Object getDistance() {
        return distance;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }

    public int getCompanyCatalogId() {
        return companyCatalogId;
    }

    public void setCompanyCatalogId(int companyCatalogId) {
        this.companyCatalogId = companyCatalogId;
    }

    public int getPayerId() {
        return payerId;
    }

    public void setPayerId(int payerId) {
        this.payerId = payerId;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(double audioLength) {
        this.audioLength = audioLength;
    }

    public Object getDeviceFee() {
        return deviceFee;
    }

    public void setDeviceFee(Object deviceFee) {
        this.deviceFee = deviceFee;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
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

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Boolean getter named after the field catalogIsConvert, which is why "is" appears twice.
     */
    public boolean isCatalogIsConvert() {
        return catalogIsConvert;
    }

    public void setCatalogIsConvert(boolean catalogIsConvert) {
        this.catalogIsConvert = catalogIsConvert;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    /**
     * Returns the Object isCompanyWorker, which can be null or any type even though its name reads
     * like a boolean.
     */
    public Object getIsCompanyWorker() {
        return isCompanyWorker;
    }

    public void setIsCompanyWorker(Object isCompanyWorker) {
        this.isCompanyWorker = isCompanyWorker;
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

    public long getExpectedTime() {
        return expectedTime;
    }

    public void setExpectedTime(long expectedTime) {
        this.expectedTime = expectedTime;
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

    public int getBackupsAccount() {
        return backupsAccount;
    }

    public void setBackupsAccount(int backupsAccount) {
        this.backupsAccount = backupsAccount;
    }

    /**
     * Returns watchUserInfo, which stays false until setWatchUserInfo(true) is called.
     */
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

    public Object getWorkerPayerId() {
        return workerPayerId;
    }

    public void setWorkerPayerId(Object workerPayerId) {
        this.workerPayerId = workerPayerId;
    }
}
