/*
 * Order progress node filled field by field through setters; the class has no getters. All ids and
 * money fields are primitive ints, so a value the data omits reads 0 and cannot be told apart from
 * a real 0. The flags and the alert and note texts are stored exactly as given, with no check on
 * their content.
 */
package online.melvelor.worker.service.bean.EventBean;

/**
 * One progress node of an order in the older order screens.
 */
public class OrderInfoBean {

    private String content;
    private int currentUserRole;
    private String decline;
    private String demandCancelAlert;
    private boolean finish;
    private int helperOperation;
    private int id;
    private int operationType;
    private int orderDeposit;
    /**
     * orderTakerId, testerId and workerId are three independent ints, and nothing here requires
     * them to differ or links them to id.
     */
    private int orderTakerId;
    private int personPrice;
    private int state;
    private String stateNote;
    private int testerId;
    /**
     * Kept as text; no date parsing or ordering happens in this class.
     */
    private String time;
    private String workerCancelAlert;
    private int workerId;

    public void setContent(String content) {
        this.content = content;
    }

    public void setCurrentUserRole(int currentUserRole) {
        this.currentUserRole = currentUserRole;
    }

    public void setDecline(String decline) {
        this.decline = decline;
    }

    public void setDemandCancelAlert(String demandCancelAlert) {
        this.demandCancelAlert = demandCancelAlert;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setHelperOperation(int helperOperation) {
        this.helperOperation = helperOperation;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setOrderDeposit(int orderDeposit) {
        this.orderDeposit = orderDeposit;
    }

    public void setOrderTakerId(int orderTakerId) {
        this.orderTakerId = orderTakerId;
    }

    public void setPersonPrice(int personPrice) {
        this.personPrice = personPrice;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateNote(String stateNote) {
        this.stateNote = stateNote;
    }

    public void setTesterId(int testerId) {
        this.testerId = testerId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setWorkerCancelAlert(String workerCancelAlert) {
        this.workerCancelAlert = workerCancelAlert;
    }

    public void setWorkerId(int workerId) {
        this.workerId = workerId;
    }
}
