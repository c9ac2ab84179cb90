/*
 * Describes one wallet account with ids, whole-number amounts, temporary overdraft settings and
 * two account strings. All members are plain fields with getters and setters, and no method
 * computes anything from them. For example, the amount available is not worked out from balance,
 * overdraftLimit and freezeAmount anywhere in this class.
 */
package online.melvelor.worker.bean;

public class WalletAccountInfoBean {

    private int id;
    /**
     * typeTable and typeId are stored as a pair, but nothing here checks that they belong
     * together.
     */
    private String typeTable;
    private int typeId;
    private int balance;
    /**
     * This field and the three temporary overdraft fields are typed Object. Their getters return
     * whatever object was set, or null if none was. Callers must therefore check the runtime type,
     * or cast, before using the value as a number or a time.
     */
    private Object withdrawAmount;
    private int overdraftLimit;
    private int freezeAmount;
    private Object tempOverdraftLimit;
    private Object tempOverdraftBeginTime;
    private Object tempOverdraftEndTime;
    /**
     * bankAccount and aliAccount are plain Strings, stored and returned unchanged.
     */
    private String bankAccount;
    private String aliAccount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTypeTable() {
        return typeTable;
    }

    public void setTypeTable(String typeTable) {
        this.typeTable = typeTable;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public Object getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(Object withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public int getOverdraftLimit() {
        return overdraftLimit;
    }

    public void setOverdraftLimit(int overdraftLimit) {
        this.overdraftLimit = overdraftLimit;
    }

    public int getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(int freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public Object getTempOverdraftLimit() {
        return tempOverdraftLimit;
    }

    public void setTempOverdraftLimit(Object tempOverdraftLimit) {
        this.tempOverdraftLimit = tempOverdraftLimit;
    }

    public Object getTempOverdraftBeginTime() {
        return tempOverdraftBeginTime;
    }

    public void setTempOverdraftBeginTime(Object tempOverdraftBeginTime) {
        this.tempOverdraftBeginTime = tempOverdraftBeginTime;
    }

    public Object getTempOverdraftEndTime() {
        return tempOverdraftEndTime;
    }

    public void setTempOverdraftEndTime(Object tempOverdraftEndTime) {
        this.tempOverdraftEndTime = tempOverdraftEndTime;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getAliAccount() {
        return aliAccount;
    }

    public void setAliAccount(String aliAccount) {
        this.aliAccount = aliAccount;
    }
}
