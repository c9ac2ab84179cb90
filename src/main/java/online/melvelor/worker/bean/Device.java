/*
 * Deserialized page of an asset's devices. The wrapper is read-only and not Serializable, while
 * each DataBean entry is Serializable and can be changed through setters, so one device can be
 * edited and passed between screens. Many fields can be written but have no getter, so their
 * values leave the object only through serialization.
 */
package online.melvelor.worker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the devices of an asset.
 */
public class Device {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String address;
        private int areaId;
        private String areaName;
        private int backupsAcount;
        private int companyId;
        private int createBy;
        /**
         * deptId and qrcodeId are typed Object, so they hold whatever value was assigned. Java
         * serialization of the entry throws NotSerializableException if that value is not
         * Serializable.
         */
        private Object deptId;
        private int hasChild;
        private String hid;
        private String hideName;
        private String hierarchicName;
        private String iconUrl;
        /**
         * id is a String here, unlike the int ids of the other device beans, so compare it with
         * equals, not ==.
         */
        private String id;
        /**
         * lat and lng can only be written from outside, and they stay 0.0 until set.
         */
        private double lat;
        private double lng;
        private String mediaUrl;
        private String name;
        private int parentCatalogId;
        private Object qrcodeId;
        private String searchName;
        /**
         * selected has both a getter and a setter, and it travels with the entry when the entry is
         * serialized.
         */
        private boolean selected;
        private String sequenceNum;
        private int systemId;
        private String unit;
        private int workingStatus;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * areaId can only be written; to read the area, use getAreaName.
         */
        public void setAreaId(int areaId) {
            this.areaId = areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public int getBackupsAcount() {
            return backupsAcount;
        }

        public void setBackupsAcount(int backupsAcount) {
            this.backupsAcount = backupsAcount;
        }

        /**
         * companyId, createBy, deptId, hasChild, hid, hideName, iconUrl, qrcodeId and systemId
         * likewise have setters but no getters.
         */
        public void setCompanyId(int companyId) {
            this.companyId = companyId;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public void setDeptId(Object deptId) {
            this.deptId = deptId;
        }

        public void setHasChild(int hasChild) {
            this.hasChild = hasChild;
        }

        public void setHid(String hid) {
            this.hid = hid;
        }

        public void setHideName(String hideName) {
            this.hideName = hideName;
        }

        public String getHierarchicName() {
            return hierarchicName;
        }

        public void setHierarchicName(String hierarchicName) {
            this.hierarchicName = hierarchicName;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        /**
         * Returns the string id, or null if none was filled.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public void setMediaUrl(String mediaUrl) {
            this.mediaUrl = mediaUrl;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getParentCatalogId() {
            return parentCatalogId;
        }

        public void setParentCatalogId(int parentCatalogId) {
            this.parentCatalogId = parentCatalogId;
        }

        public void setQrcodeId(Object qrcodeId) {
            this.qrcodeId = qrcodeId;
        }

        public String getSearchName() {
            return searchName;
        }

        public void setSearchName(String searchName) {
            this.searchName = searchName;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public String getSequenceNum() {
            return sequenceNum;
        }

        public void setSequenceNum(String sequenceNum) {
            this.sequenceNum = sequenceNum;
        }

        public void setSystemId(int systemId) {
            this.systemId = systemId;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        /**
         * workingStatus is an int code that can be read and written, like address, name and
         * sequence number.
         */
        public int getWorkingStatus() {
            return workingStatus;
        }

        public void setWorkingStatus(int workingStatus) {
            this.workingStatus = workingStatus;
        }
    }
}
