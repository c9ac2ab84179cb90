/*
 * Deserialized page of a contract's devices. Every field is read-only, and each entry carries an
 * int id, names, an address, an area, a media path, a serial number and a status.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of the devices under a contract.
 */
public class ContractDeviceListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String address;
        private String areaName;
        private int id;
        private String mediaUrl;
        private String name;
        /**
         * searchName is kept apart from name, so search text and display text can differ.
         */
        private String searchName;
        private String sequenceNum;
        private int systemId;
        /**
         * workingStatus is an int code, and systemId is an int link to the asset system.
         */
        private int workingStatus;

        public String getAddress() {
            return address;
        }

        public String getAreaName() {
            return areaName;
        }

        public int getId() {
            return id;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getName() {
            return name;
        }

        public String getSearchName() {
            return searchName;
        }

        public String getSequenceNum() {
            return sequenceNum;
        }

        public int getSystemId() {
            return systemId;
        }

        public int getWorkingStatus() {
            return workingStatus;
        }
    }
}
