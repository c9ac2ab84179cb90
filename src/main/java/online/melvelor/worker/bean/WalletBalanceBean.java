/*
 * Summarises a wallet's totals as ints: balance, income, expend, overdraft limit, frozen amount
 * and withdraw amount, tagged with type_table and type_id. The accessors only store and return
 * these values, and nothing here checks that balance agrees with income minus expend.
 */
package online.melvelor.worker.bean;

public class WalletBalanceBean {

    private int balance;
    private int expend;
    private int income;
    /**
     * The underscore in type_id and type_table carries over into the accessors, getType_id and
     * getType_table, so callers must use those exact names.
     */
    private int type_id;
    private int bankCertifyState;
    private int overdraftLimit;
    private int freezeAmount;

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

    /**
     * Declared as an int, so it reads 0 when unset. The same-named field in WalletAccountInfoBean
     * is an Object and reads null in that case.
     */
    private int withdrawAmount;
    private String type_table;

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
