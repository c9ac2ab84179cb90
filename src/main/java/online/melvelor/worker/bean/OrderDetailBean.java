/*
 * Mutable holder for an order's detail state: cancel, delay and reject remarks, fees with state
 * codes named to match them, participant ids, a role value, and flags for cancelling and
 * evaluation. Each getter and setter touches one field with no validation, so values come back
 * exactly as stored. Through Gson's annotation, classX stands in for the JSON member "class", a
 * name a Java field cannot take. Primitive fields read 0 or false until set, and boxed and Object
 * fields read null.
 */
package online.melvelor.worker.bean;

import com.google.gson.annotations.SerializedName;

public class OrderDetailBean {

    /**
     * The annotation value, not the field name, decides the JSON key: renaming classX keeps the
     * mapping, but changing "class" breaks it.
     */
    @SerializedName("class")
    private String classX;
    private int id;
    private String note;

    /**
     * workerId, userId, testerId and orderTakerId are primitive int, so a missing id reads as 0
     * rather than null; when Gson fills the bean, a JSON null for them also leaves 0.
     */
    private int workerId;

    /**
     * reserveCreateTime, workerStar, workerOperateTime, workerCancelAlert and demandStar are typed
     * Object. When Gson fills such a field, a JSON number arrives as Double, a string as String
     * and an object as a map, so check the runtime type before casting.
     */
    private Object reserveCreateTime;
    private long createTime;
    /**
     * repairFee and deviceFee are boxed Long, and deposit, travelExpense and workflowTravelExpense
     * are boxed Integer, so any fee can be null; unboxing one without a null check throws
     * NullPointerException.
     */
    private Long repairFee;
    private String cancelRemark;
    private Integer deposit;
    private String stateNote;
    private String delayRemark;
    private String rejectRemark;
    private int userId;
    private String demandCancelAlert;
    private Object workerStar;
    private Integer travelExpense;
    private int operationType;
    private int reserveState;
    private boolean canCancelOrder;
    private boolean evaluate;


    private Integer workflowTravelExpense;

    private int testerId;

    private int currentUserRole;

    private int orderTakerId;

    private Object workerOperateTime;

    private int orderId;

    /**
     * Returns the boxed Integer travelExpenseState, declared further down; it stays null until
     * set, independently of travelExpense.
     */
    public Integer getTravelExpenseState() {
        return travelExpenseState;
    }

    public void setTravelExpenseState(Integer travelExpenseState) {
        this.travelExpenseState = travelExpenseState;
    }

    public Integer getWorkflowTravelExpense() {
        return workflowTravelExpense;
    }

    public void setWorkflowTravelExpense(Integer workflowTravelExpense) {
        this.workflowTravelExpense = workflowTravelExpense;
    }

    /**
     * Fields declared among the methods behave exactly like those at the top; where a field is
     * declared has no effect on how it is accessed.
     */
    private Integer travelExpenseState;
    private Object workerCancelAlert;

    private Object demandStar;

    private Long deviceFee;
    /**
     * deviceFeeState, repairFeeState and depositState are named after deviceFee, repairFee and
     * deposit, but each is set on its own, so a state can be null while its fee holds a value, or
     * the reverse.
     */
    private Integer deviceFeeState;
    private Integer repairFeeState;
    private Integer depositState;

    public Integer getRepairFeeState() {
        return repairFeeState;
    }

    public void setRepairFeeState(Integer repairFeeState) {
        this.repairFeeState = repairFeeState;
    }

    public Integer getDepositState() {
        return depositState;
    }

    public void setDepositState(Integer depositState) {
        this.depositState = depositState;
    }

    public Integer getDeviceFeeState() {
        return deviceFeeState;
    }

    public void setDeviceFeeState(Integer deviceFeeState) {
        this.deviceFeeState = deviceFeeState;
    }

    public String getDelayRemark() {
        return delayRemark;
    }

    public void setDelayRemark(String delayRemark) {
        this.delayRemark = delayRemark;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    /**
     * helperOperation is a primitive int declared mid-class; it reads 0 until setHelperOperation
     * is called.
     */
    private int helperOperation;

    public int getHelperOperation() {
        return helperOperation;
    }

    public void setHelperOperation(int helperOperation) {
        this.helperOperation = helperOperation;
    }

    public String getStateNote() {
        return stateNote;
    }

    public void setStateNote(String stateNote) {
        this.stateNote = stateNote;
    }

    public Long getDeviceFee() {
        return deviceFee;
    }

    public void setDeviceFee(Long deviceFee) {
        this.deviceFee = deviceFee;
    }

    public int getCurrentUserRole() {
        return currentUserRole;
    }

    public void setCurrentUserRole(int currentUserRole) {
        this.currentUserRole = currentUserRole;
    }

    public String getDemandCancelAlert() {
        return demandCancelAlert;
    }

    public void setDemandCancelAlert(String demandCancelAlert) {
        this.demandCancelAlert = demandCancelAlert;
    }

    public Object getDemandStar() {
        return demandStar;
    }

    public void setDemandStar(Object demandStar) {
        this.demandStar = demandStar;
    }

    public int getTesterId() {
        return testerId;
    }

    public void setTesterId(int testerId) {
        this.testerId = testerId;
    }

    public Object getWorkerOperateTime() {
        return workerOperateTime;
    }

    public void setWorkerOperateTime(Object workerOperateTime) {
        this.workerOperateTime = workerOperateTime;
    }

    public Object getWorkerCancelAlert() {
        return workerCancelAlert;
    }

    public void setWorkerCancelAlert(Object workerCancelAlert) {
        this.workerCancelAlert = workerCancelAlert;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }


    public boolean isCanCancelOrder() {
        return canCancelOrder;
    }

    public void setCanCancelOrder(boolean canCancelOrder) {
        this.canCancelOrder = canCancelOrder;
    }

    public String getCancelRemark() {
        return cancelRemark;
    }

    public void setCancelRemark(String cancelRemark) {
        this.cancelRemark = cancelRemark;
    }

    /**
     * Returns the value Gson read from the JSON "class" member, or null if that member was absent
     * or the bean was built by hand.
     */
    public String getClassX() {
        return classX;
    }

    public void setClassX(String classX) {
        this.classX = classX;
    }

    public int getOrderTakerId() {
        return orderTakerId;
    }

    public void setOrderTakerId(int orderTakerId) {
        this.orderTakerId = orderTakerId;
    }

    public int getWorkerId() {
        return workerId;
    }

    public void setWorkerId(int workerId) {
        this.workerId = workerId;
    }

    public Object getReserveCreateTime() {
        return reserveCreateTime;
    }

    public void setReserveCreateTime(Object reserveCreateTime) {
        this.reserveCreateTime = reserveCreateTime;
    }

    public Object getWorkerStar() {
        return workerStar;
    }

    public void setWorkerStar(Object workerStar) {
        this.workerStar = workerStar;
    }

    public String getRejectRemark() {
        return rejectRemark;
    }

    public void setRejectRemark(String rejectRemark) {
        this.rejectRemark = rejectRemark;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getReserveState() {
        return reserveState;
    }

    public void setReserveState(int reserveState) {
        this.reserveState = reserveState;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public Long getRepairFee() {
        return repairFee;
    }

    public void setRepairFee(Long repairFee) {
        this.repairFee = repairFee;
    }

    public Integer getTravelExpense() {
        return travelExpense;
    }

    public void setTravelExpense(Integer travelExpense) {
        this.travelExpense = travelExpense;
    }

    public Integer getDeposit() {
        return deposit;
    }

    public void setDeposit(Integer deposit) {
        this.deposit = deposit;
    }

    public int getOperationType() {
        return operationType;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public boolean isEvaluate() {
        return evaluate;
    }

    public void setEvaluate(boolean evaluate) {
        this.evaluate = evaluate;
    }
}
