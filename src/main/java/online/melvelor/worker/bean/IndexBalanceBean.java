/*
 * Holds six int figures in two groups, one for the worker and one prefixed workerCompany, each
 * with income, balance and orders; accessors store and return them with no totals or cross-checks.
 */
package online.melvelor.worker.bean;

public class IndexBalanceBean {

    /**
     * Paired fields such as workerIncome and workerCompanyIncome are independent; nothing sums
     * them, and unset values read 0 just like real zeros.
     */
    private int workerIncome;
    private int workerCompanyBalance;
    private int workerCompanyIncome;
    private int workerOrders;
    private int workerBalance;
    private int workerCompanyOrders;

    public int getWorkerIncome() {
        return workerIncome;
    }

    public void setWorkerIncome(int workerIncome) {
        this.workerIncome = workerIncome;
    }

    public int getWorkerCompanyIncome() {
        return workerCompanyIncome;
    }

    public void setWorkerCompanyIncome(int workerCompanyIncome) {
        this.workerCompanyIncome = workerCompanyIncome;
    }

    public int getWorkerBalance() {
        return workerBalance;
    }

    public void setWorkerBalance(int workerBalance) {
        this.workerBalance = workerBalance;
    }

    public int getWorkerCompanyBalance() {
        return workerCompanyBalance;
    }

    public void setWorkerCompanyBalance(int workerCompanyBalance) {
        this.workerCompanyBalance = workerCompanyBalance;
    }

    public int getWorkerCompanyOrders() {
        return workerCompanyOrders;
    }

    public void setWorkerCompanyOrders(int workerCompanyOrders) {
        this.workerCompanyOrders = workerCompanyOrders;
    }

    public int getWorkerOrders() {
        return workerOrders;
    }

    public void setWorkerOrders(int workerOrders) {
        this.workerOrders = workerOrders;
    }
}
