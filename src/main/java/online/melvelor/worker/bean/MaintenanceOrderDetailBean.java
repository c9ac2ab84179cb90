/*
 * Holds the detail of one maintenance order as four independent parts: a base record of the order,
 * a block of operator flags, a list of workflow nodes and a list of workers. Each part is reached
 * through its own getter and setter on the outer object. Every setter stores the given value or
 * reference unchanged, so after a call the caller and this object share the same instance or list.
 * No method validates, copies, sorts or derives anything, and nothing fills in missing values. A
 * value read back is always the last one written, or the Java default (null, 0, 0.0, false) if
 * none was written. Only the nested base record implements Serializable.
 */
package online.melvelor.worker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Does not implement Serializable, so Java serialization of a whole detail object throws
 * NotSerializableException. A BaseInfoBean taken out through getBaseInfo() can still be serialized
 * on its own.
 */
public class MaintenanceOrderDetailBean {
    /**
     * All four parts start null, because the class has only the implicit no-argument constructor
     * and no field initializers. Code reading a nested value must check the part first; for
     * example, getBaseInfo().getTitle() on a fresh instance throws NullPointerException.
     */
    private BaseInfoBean baseInfo;
    private OperatorInfoBean operatorInfo;
    /**
     * Kept in the order in which the list was supplied. Nothing here sorts, filters or removes
     * duplicate nodes, so any display order comes from whoever filled the list. It is null, not
     * empty, when never set.
     */
    private List<NodesBean> nodes;
    private List<WorkersBean> workers;

    public BaseInfoBean getBaseInfo() {
        return baseInfo;
    }

    /**
     * Replaces the whole base record rather than merging into it. Fields left unset on the new
     * instance read as that instance's own defaults, not as the previous record's values.
     */
    public void setBaseInfo(BaseInfoBean baseInfo) {
        this.baseInfo = baseInfo;
    }

    public OperatorInfoBean getOperatorInfo() {
        return operatorInfo;
    }

    public void setOperatorInfo(OperatorInfoBean operatorInfo) {
        this.operatorInfo = operatorInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to or clears it changes
     * this object. It returns null when no list has been set.
     */
    public List<NodesBean> getNodes() {
        return nodes;
    }

    public void setNodes(List<NodesBean> nodes) {
        this.nodes = nodes;
    }

    public List<WorkersBean> getWorkers() {
        return workers;
    }

    /**
     * Stores the list reference as given. Passing null makes getWorkers return null again, and
     * duplicate entries in the list are kept as they are.
     */
    public void setWorkers(List<WorkersBean> workers) {
        this.workers = workers;
    }

    /**
     * Implements Serializable without declaring serialVersionUID, so the runtime computes one from
     * the class shape. Adding, removing or retyping a field here makes copies serialized before
     * the change fail to load with InvalidClassException. Every field is a primitive or a String,
     * so serializing an instance needs no other Serializable types.
     */
    public static class BaseInfoBean  implements Serializable{

        private int id;
        private String orderNum;
        private String title;
        private String content;
        private String imageContent;
        private String systemName;
        /**
         * catalogId, catalogRootId, catalogName, catalogType and companyCatalogId are separate
         * fields, and no setter updates one from another. They only agree if the caller sets them
         * together.
         */
        private int catalogId;
        private int catalogRootId;
        private String catalogName;
        private String address;
        private String deviceName;
        /**
         * Held as a long, unlike the int identifiers around it, so it can carry values beyond the
         * int range. It reads 0 until set.
         */
        private long scheduleTime;
        private int scopeType;
        private int repairUserIdType;
        /**
         * The worker taker's name, phone and id (workerTakerId) are stored independently.
         * Replacing one does not clear or update the others.
         */
        private String workerTakerName;
        private String workerTakerPhone;
        private int orderType;
        private String videoContent;
        private String audioContent;
        private boolean isExecute;
        /**
         * audioLength is a double while videoLength is an int, so only the audio length can hold a
         * fractional value in this record.
         */
        private double audioLength;
        private int videoLength;
        private double distance;
        /**
         * lat and lon both start at 0.0, so by value alone an unset position cannot be told apart
         * from a real coordinate pair at 0,0.
         */
        private double lat;
        private double lon;
        /**
         * The demand worker's id, name and phone, together with demandCompanyId, are separate
         * values with no link between them here. Setting the id does not look up or change the
         * name or phone.
         */
        private int demandWorkerId;
        private int demandCompanyId;
        private int workerTakerId;
        private int contractId;
        private String demandWorkerName;
        private String demandWorkerPhone;
        private String addressZone;
        private String contractNum;
        private String assetDeviceId;
        private String videoImg;
        private String chatGroupName;
        private String chatGroupId;
        private String groupChatServerKey;
        private int companyCatalogId;
        private int catalogType;
        private String name;
        private int backupsAccount;

        public int getRepairUserIdType() {
            return repairUserIdType;
        }

        public void setRepairUserIdType(int repairUserIdType) {
            this.repairUserIdType = repairUserIdType;
        }

        public int getScopeType() {
            return scopeType;
        }

        public void setScopeType(int scopeType) {
            this.scopeType = scopeType;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public void setDeviceName(String deviceName) {
            this.deviceName = deviceName;
        }

        public int getCatalogType() {
            return catalogType;
        }

        public void setCatalogType(int catalogType) {
            this.catalogType = catalogType;
        }

        public int getCatalogId() {
            return catalogId;
        }

        public void setCatalogId(int catalogId) {
            this.catalogId = catalogId;
        }

        public int getCompanyCatalogId() {
            return companyCatalogId;
        }

        public void setCompanyCatalogId(int companyCatalogId) {
            this.companyCatalogId = companyCatalogId;
        }

        public int getContractId() {
            return contractId;
        }

        public void setContractId(int contractId) {
            this.contractId = contractId;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public int getBackupsAccount() {
            return backupsAccount;
        }

        public void setBackupsAccount(int backupsAccount) {
            this.backupsAccount = backupsAccount;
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

        public String getVideoImg() {
            return videoImg;
        }

        public void setVideoImg(String videoImg) {
            this.videoImg = videoImg;
        }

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

        public String getWorkerTakerPhone() {
            return workerTakerPhone;
        }

        public void setWorkerTakerPhone(String workerTakerPhone) {
            this.workerTakerPhone = workerTakerPhone;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public long getScheduleTime() {
            return scheduleTime;
        }

        public void setScheduleTime(long scheduleTime) {
            this.scheduleTime = scheduleTime;
        }

        public String getImageContent() {
            return imageContent;
        }

        public void setImageContent(String imageContent) {
            this.imageContent = imageContent;
        }

        public int getCatalogRootId() {
            return catalogRootId;
        }

        public void setCatalogRootId(int catalogRootId) {
            this.catalogRootId = catalogRootId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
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

        public int getWorkerTakerId() {
            return workerTakerId;
        }

        public void setWorkerTakerId(int workerTakerId) {
            this.workerTakerId = workerTakerId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getVideoContent() {
            return videoContent;
        }

        public void setVideoContent(String videoContent) {
            this.videoContent = videoContent;
        }

        public String getSystemName() {
            return systemName;
        }

        public void setSystemName(String systemName) {
            this.systemName = systemName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        /**
         * The accessors are named isIsExecute and setIsExecute, which JavaBeans introspection
         * reads as a boolean property named isExecute, matching the field. Renaming either
         * accessor changes that derived property name.
         */
        public boolean isIsExecute() {
            return isExecute;
        }

        public void setIsExecute(boolean isExecute) {
            this.isExecute = isExecute;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getVideoLength() {
            return videoLength;
        }

        public void setVideoLength(int videoLength) {
            this.videoLength = videoLength;
        }

        public String getDemandWorkerName() {
            return demandWorkerName;
        }

        public void setDemandWorkerName(String demandWorkerName) {
            this.demandWorkerName = demandWorkerName;
        }

        public String getDemandWorkerPhone() {
            return demandWorkerPhone;
        }

        public void setDemandWorkerPhone(String demandWorkerPhone) {
            this.demandWorkerPhone = demandWorkerPhone;
        }

        public String getAudioContent() {
            return audioContent;
        }

        public void setAudioContent(String audioContent) {
            this.audioContent = audioContent;
        }

        public String getAddressZone() {
            return addressZone;
        }

        public void setAddressZone(String addressZone) {
            this.addressZone = addressZone;
        }

        public int getDemandCompanyId() {
            return demandCompanyId;
        }

        public void setDemandCompanyId(int demandCompanyId) {
            this.demandCompanyId = demandCompanyId;
        }

        public String getWorkerTakerName() {
            return workerTakerName;
        }

        public void setWorkerTakerName(String workerTakerName) {
            this.workerTakerName = workerTakerName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContractNum() {
            return contractNum;
        }

        public void setContractNum(String contractNum) {
            this.contractNum = contractNum;
        }

        public int getDemandWorkerId() {
            return demandWorkerId;
        }

        public void setDemandWorkerId(int demandWorkerId) {
            this.demandWorkerId = demandWorkerId;
        }
    }

    /**
     * Not Serializable, unlike BaseInfoBean. A new instance has every boolean flag false, every
     * int 0 and both strings null until its setters run. Nothing here checks that the flags,
     * operateType and operateTypeName agree with one another.
     */
    public static class OperatorInfoBean {

        private boolean canAddCorworker;
        private String canAddCorworkerTitle;
        private boolean canOperate;
        private boolean canViewReport;
        private boolean canDelCorworker;
        private String operateTypeName;
        private int operateType;
        private int currWorkflowId;
        private int commentBState;

        public int getCommentBState() {
            return commentBState;
        }

        public void setCommentBState(int commentBState) {
            this.commentBState = commentBState;
        }

        public boolean isCanAddCorworker() {
            return canAddCorworker;
        }

        public void setCanAddCorworker(boolean canAddCorworker) {
            this.canAddCorworker = canAddCorworker;
        }

        public String getCanAddCorworkerTitle() {
            return canAddCorworkerTitle;
        }

        public void setCanAddCorworkerTitle(String canAddCorworkerTitle) {
            this.canAddCorworkerTitle = canAddCorworkerTitle;
        }

        public boolean isCanOperate() {
            return canOperate;
        }

        public void setCanOperate(boolean canOperate) {
            this.canOperate = canOperate;
        }

        public boolean isCanViewReport() {
            return canViewReport;
        }

        public void setCanViewReport(boolean canViewReport) {
            this.canViewReport = canViewReport;
        }

        public boolean isCanDelCorworker() {
            return canDelCorworker;
        }

        public void setCanDelCorworker(boolean canDelCorworker) {
            this.canDelCorworker = canDelCorworker;
        }

        public String getOperateTypeName() {
            return operateTypeName;
        }

        public void setOperateTypeName(String operateTypeName) {
            this.operateTypeName = operateTypeName;
        }

        public int getOperateType() {
            return operateType;
        }

        public void setOperateType(int operateType) {
            this.operateType = operateType;
        }

        public int getCurrWorkflowId() {
            return currWorkflowId;
        }

        public void setCurrWorkflowId(int currWorkflowId) {
            this.currWorkflowId = currWorkflowId;
        }
    }

    /**
     * One entry of the nodes list, not Serializable. createTime is a primitive long that reads 0
     * when unset, while operationTime is a boxed Long that stays null until set. So only
     * operationTime can show that no value was given.
     */
    public static class NodesBean {

        private long createTime;
        private String name;
        private String nickname;
        private int id;
        private int state;
        /**
         * Boxed so it can hold null. getOperationTime returns that null unchanged, and assigning
         * the result to a long unboxes it and throws NullPointerException when no time was set.
         */
        private Long operationTime;
        /**
         * rejectRemark and note are independent strings that read null unless set; neither is
         * filled from the other.
         */
        private String rejectRemark;
        private String note;

        public String getRejectRemark() {
            return rejectRemark;
        }

        public void setRejectRemark(String rejectRemark) {
            this.rejectRemark = rejectRemark;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public Long getOperationTime() {
            return operationTime;
        }

        public void setOperationTime(Long operationTime) {
            this.operationTime = operationTime;
        }
    }

    /**
     * One entry of the workers list, not Serializable. The three photo strings (profilePhoto,
     * workerProfilePhoto, validProfilePhoto) are stored independently, and no getter falls back to
     * another when one is null. Choosing which one to use is left to the caller.
     */
    public static class WorkersBean {

        private String fullname;
        private int id;
        private int userCertifyState;
        private int locateCount;
        private int validProfilePhotoState;

        private String profilePhoto;
        private String workerProfilePhoto;
        private String nickname;
        private String phone;
        private int type;
        /**
         * Stored as an int and reached through getIsMain and setIsMain, not an is-style boolean
         * accessor. It can hold any integer and reads 0 until set.
         */
        private int isMain;
        private String validProfilePhoto;

        public String getWorkerProfilePhoto() {
            return workerProfilePhoto;
        }

        public void setWorkerProfilePhoto(String workerProfilePhoto) {
            this.workerProfilePhoto = workerProfilePhoto;
        }

        public String getValidProfilePhoto() {
            return validProfilePhoto;
        }

        public void setValidProfilePhoto(String validProfilePhoto) {
            this.validProfilePhoto = validProfilePhoto;
        }

        public String getFullname() {
            return fullname;
        }

        public void setFullname(String fullname) {
            this.fullname = fullname;
        }

        public int getValidProfilePhotoState() {
            return validProfilePhotoState;
        }

        public void setValidProfilePhotoState(int validProfilePhotoState) {
            this.validProfilePhotoState = validProfilePhotoState;
        }

        public int getUserCertifyState() {
            return userCertifyState;
        }

        public void setUserCertifyState(int userCertifyState) {
            this.userCertifyState = userCertifyState;
        }

        public int getLocateCount() {
            return locateCount;
        }

        public void setLocateCount(int locateCount) {
            this.locateCount = locateCount;
        }

        public String getProfilePhoto() {
            return profilePhoto;
        }

        public void setProfilePhoto(String profilePhoto) {
            this.profilePhoto = profilePhoto;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public int getIsMain() {
            return isMain;
        }

        public void setIsMain(int isMain) {
            this.isMain = isMain;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
