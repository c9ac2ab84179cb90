/*
 * Read-only report record: a creation time, an images string, a note, a name, two long totals and
 * a list of items. Each item has an id, a title, a creation time, and an int finished state and
 * type.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * A maintenance report and its items; amounts are in fen.
 */
public class MaintenanceViewReportBean {

    private long createTime;
    private String images;
    /**
     * Null if never written, so iterate only after a null check.
     */
    private List<ItemesBean> itemes;
    private String note;
    private String reportName;
    /**
     * Longs, so 150000 stands for 1500.00 yuan; both read 0 if never written, and nothing here
     * ties them to the items.
     */
    private long totalDevicePrice;
    private long totalFee;

    public long getCreateTime() {
        return createTime;
    }

    public String getImages() {
        return images;
    }

    public List<ItemesBean> getItemes() {
        return itemes;
    }

    public String getNote() {
        return note;
    }

    public String getReportName() {
        return reportName;
    }

    public long getTotalDevicePrice() {
        return totalDevicePrice;
    }

    public long getTotalFee() {
        return totalFee;
    }

    public static class ItemesBean {

        private long createTime;
        private int finishedState;
        private int id;
        private String title;
        private int type;

        public long getCreateTime() {
            return createTime;
        }

        public int getFinishedState() {
            return finishedState;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
