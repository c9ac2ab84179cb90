/*
 * Holds one settable int selectId, which reads 0 until setSelectId is called.
 */
package online.melvelor.worker.bean;

/**
 * One entry of the area picker.
 */
public class SelectBean {

    private int selectId;

    public int getSelectId() {
        return selectId;
    }

    public void setSelectId(int selectId) {
        this.selectId = selectId;
    }
}
