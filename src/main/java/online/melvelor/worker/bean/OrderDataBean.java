/*
 * Mutable holder for one order record: text, image, audio and video content, catalog, company and
 * person names, address, a state note, identifiers, long time values and several numeric values.
 * Each method reads or assigns exactly one field, with no checks or conversion, so a later caller
 * reads back exactly what an earlier caller stored. Instances share no state and need no call
 * order. Fields start at Java defaults: 0 for the int and long fields, and null for the String,
 * Double, Integer and Object ones.
 */
package online.melvelor.worker.bean;

public class OrderDataBean {

    private String address;

    private String audioContent;
    /**
     * audioLength and videoLength are boxed Double, so either can be null when no length was
     * stored; arithmetic on them must null-check first, because unboxing null throws
     * NullPointerException.
     */
    private Double audioLength;

    /**
     * insideOrderId, workerId and totalPrice are typed Object, so the bean accepts any value;
     * readers must check the runtime type before casting, since for example a Double stored here
     * fails a cast to Integer.
     */
    private Object insideOrderId;
    /**
     * operationTime and createTime are primitive long, so they can never be null and read as 0
     * until set; 0 is the only "unset" marker they have.
     */
    private long operationTime;

    private int reserveState;
    private String videoContent;
    private String catalogName;
    private String number;
    /**
     * publishType is the only boxed Integer in this class, so unlike the int fields it can report
     * "no value" as null.
     */
    private Integer publishType;
    private long createTime;
    /**
     * travelExpense is a plain int, so an unset value reads as 0 rather than null.
     */
    private int travelExpense;
    private String name;
    private int operationType;
    private int id;
    private int workflowId;
    private String stateNote;
    private String textContent;

    private String imageContent;
    private Object workerId;
    private Double videoLength;
    private Object totalPrice;
    private String videoImg;

    private String companyName;

    private String note;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getImageContent() {
        return imageContent;
    }

    public void setImageContent(String imageContent) {
        this.imageContent = imageContent;
    }

    public Object getWorkerId() {
        return workerId;
    }

    public void setWorkerId(Object workerId) {
        this.workerId = workerId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Double getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(Double videoLength) {
        this.videoLength = videoLength;
    }

    public Object getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(Object totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getVideoImg() {
        return videoImg;
    }

    public void setVideoImg(String videoImg) {
        this.videoImg = videoImg;
    }

    public String getStateNote() {
        return stateNote;
    }

    public void setStateNote(String stateNote) {
        this.stateNote = stateNote;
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

    public Double getAudioLength() {
        return audioLength;
    }

    public void setAudioLength(Double audioLength) {
        this.audioLength = audioLength;
    }

    public Object getInsideOrderId() {
        return insideOrderId;
    }

    public void setInsideOrderId(Object insideOrderId) {
        this.insideOrderId = insideOrderId;
    }

    public long getOperationTime() {
        return operationTime;
    }

    public void setOperationTime(long operationTime) {
        this.operationTime = operationTime;
    }

    public int getReserveState() {
        return reserveState;
    }

    public void setReserveState(int reserveState) {
        this.reserveState = reserveState;
    }

    public String getVideoContent() {
        return videoContent;
    }

    public void setVideoContent(String videoContent) {
        this.videoContent = videoContent;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Despite the is prefix, this returns the boxed Integer publishType, which is null until set;
     * unboxing the result to int without a check throws NullPointerException.
     */
    public Integer isPublishType() {
        return publishType;
    }

    public void setPublishType(Integer publishType) {
        this.publishType = publishType;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getTravelExpense() {
        return travelExpense;
    }

    public void setTravelExpense(int travelExpense) {
        this.travelExpense = travelExpense;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getWorkflowId() {
        return workflowId;
    }

    public void setWorkflowId(int workflowId) {
        this.workflowId = workflowId;
    }
}
