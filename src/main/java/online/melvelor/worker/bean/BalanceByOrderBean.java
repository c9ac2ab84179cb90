/*
 * Carries a set of balance and amount figures plus two type fields and a certification state as
 * plain int and String properties, with no calculation between them, so each getter returns
 * exactly what its setter last stored.
 */
package online.melvelor.worker.bean;

public class BalanceByOrderBean {

    /**
     * Every amount here is an int with no unit handling in this class, and an unset field reads 0,
     * which cannot be told apart from a real zero.
     */
    private int bonusBalance;
    private int income;
    private int freezeAmount;
    private int balance;
    private int expend;
    private int type_id;
    private int bankCertifyState;
    /**
     * Stored on its own; nothing here checks balance against this limit or against withdrawAmount,
     * so any combination of values is accepted.
     */
    private int overdraftLimit;
    private int withdrawAmount;
    private String type_table;

    public int getBonusBalance() {
        return bonusBalance;
    }

    public void setBonusBalance(int bonusBalance) {
        this.bonusBalance = bonusBalance;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getFreezeAmount() {
        return freezeAmount;
    }

    public void setFreezeAmount(int freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public int getExpend() {
        return expend;
    }

    public void setExpend(int expend) {
        this.expend = expend;
    }

    public int getType_id() {
        return type_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public int getBankCertifyState() {
        return bankCertifyState;
    }

    public void setBankCertifyState(int bankCertifyState) {
        this.bankCertifyState = bankCertifyState;
    }

    public int getOverdraftLimit() {
        return overdraftLimit;
    }

    public void setOverdraftLimit(int overdraftLimit) {
        this.overdraftLimit = overdraftLimit;
    }

    public int getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(int withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public String getType_table() {
        return type_table;
    }

    public void setType_table(String type_table) {
        this.type_table = type_table;
    }
}
