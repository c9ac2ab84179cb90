/*
 * Holds one checklist item for a device: names, a catalog, ids, a scope and working status, a
 * finished time, and a list of checklist lines. Only images, note and each line's checkState have
 * setters, so those are the only parts Java changes before the item is sent back.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * A maintenance checklist item; it is sent back as JSON when checked.
 */
public class ReportItemPrevenBean {

    private String catalogName;
    private int deviceId;
    private String deviceName;
    private long finishedTime;
    /**
     * A single String that setImages replaces as a whole, so adding one picture means building a
     * new string.
     */
    private String images;
    private String note;
    /**
     * Null if never written, so null-check it before iterating the lines.
     */
    private List<PreventContentsBean> preventContents;
    private int scopeType;
    private int systemId;
    private String title;
    private int workingStatus;

    public String getCatalogName() {
        return catalogName;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getFinishedTime() {
        return finishedTime;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<PreventContentsBean> getPreventContents() {
        return preventContents;
    }

    public int getScopeType() {
        return scopeType;
    }

    public int getSystemId() {
        return systemId;
    }

    public String getTitle() {
        return title;
    }

    public int getWorkingStatus() {
        return workingStatus;
    }

    /**
     * One checklist line.
     */
    public static class PreventContentsBean {

        /**
         * An int that reads 0 until setCheckState changes it; each line keeps its own state.
         */
        private int checkState;
        private String preventContent;

        public int getCheckState() {
            return checkState;
        }

        public void setCheckState(int checkState) {
            this.checkState = checkState;
        }

        public String getPreventContent() {
            return preventContent;
        }
    }
}
