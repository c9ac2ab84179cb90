/*
 * Wraps one page of contract entries in data. Each entry is Serializable and has a setter for
 * every field, so an entry can be filled in Java and then serialized. address and addressZone can
 * be set but have no getters here.
 */
package online.melvelor.worker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of maintenance contracts.
 */
public class MaintenanceBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * No serialVersionUID is declared, so adding or removing a field changes the computed one, and
     * entries serialized earlier then fail to deserialize.
     */
    public static class DataBean implements Serializable {

        private String address;
        private String addressZone;
        /**
         * beginTime and endTime are longs that read 0 if never written; nothing here checks that
         * the begin time comes before the end time.
         */
        private long beginTime;
        private String demandCompany;
        private long endTime;
        private int id;
        private String name;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddressZone(String addressZone) {
            this.addressZone = addressZone;
        }

        public long getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(long beginTime) {
            this.beginTime = beginTime;
        }

        public String getDemandCompany() {
            return demandCompany;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
