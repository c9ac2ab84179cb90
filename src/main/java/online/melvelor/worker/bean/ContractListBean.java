/*
 * Deserialized page of maintenance plans. Only the entry class is Serializable, so a single plan
 * can be passed between screens while the page wrapper cannot.
 */
package online.melvelor.worker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the maintenance plans of a contract.
 */
public class ContractListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private int catalogId;
        private String catalogName;
        private String content;
        private int contractId;
        private String deviceName;
        private int id;
        /**
         * The boolean isExecute is read through isIsExecute, the name formed by putting "is"
         * before the field name.
         */
        private boolean isExecute;
        /**
         * scheduleTime is a long timestamp for the plan.
         */
        private long scheduleTime;
        private int scopeType;
        private String title;

        public int getCatalogId() {
            return catalogId;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public String getContent() {
            return content;
        }

        public int getContractId() {
            return contractId;
        }

        public String getDeviceName() {
            return deviceName;
        }

        public int getId() {
            return id;
        }

        public boolean isIsExecute() {
            return isExecute;
        }

        public long getScheduleTime() {
            return scheduleTime;
        }

        public int getScopeType() {
            return scopeType;
        }

        public String getTitle() {
            return title;
        }

        /**
         * title is the only field with a setter, so a caller can replace the shown title after
         * loading.
         */
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
