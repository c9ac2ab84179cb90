/*
 * Deserialized page of search results. Each device is read-only, with an int id, names, an
 * address, an area, an icon, a serial number and an int working status.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of the devices found by an asset search.
 */
public class DemandDeviceSearchBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String address;
        private String areaName;
        /**
         * hierarchyName and areaName are strings separate from address, so each can be shown on
         * its own.
         */
        private String hierarchyName;
        private String iconUrl;
        private int id;
        private String name;
        private String sequenceNum;
        /**
         * workingStatus is an int code, as in the other device beans.
         */
        private int workingStatus;

        public String getAddress() {
            return address;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getHierarchyName() {
            return hierarchyName;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSequenceNum() {
            return sequenceNum;
        }

        public int getWorkingStatus() {
            return workingStatus;
        }
    }
}
