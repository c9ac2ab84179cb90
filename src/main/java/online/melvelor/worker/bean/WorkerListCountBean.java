/*
 * Holds four int counts named YQX, YWC, YB and DB, each with a getter and setter that keep the
 * upper-case name, such as getYQX. Each count is 0 until set.
 */
package online.melvelor.worker.bean;

public class WorkerListCountBean {

    private int YQX;
    private int YWC;
    private int YB;
    private int DB;

    public int getYQX() {
        return YQX;
    }

    public void setYQX(int YQX) {
        this.YQX = YQX;
    }

    public int getYWC() {
        return YWC;
    }

    public void setYWC(int YWC) {
        this.YWC = YWC;
    }

    public int getYB() {
        return YB;
    }

    public void setYB(int YB) {
        this.YB = YB;
    }

    public int getDB() {
        return DB;
    }

    public void setDB(int DB) {
        this.DB = DB;
    }
}
