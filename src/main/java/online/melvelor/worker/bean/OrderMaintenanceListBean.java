/*
 * Wraps one page of maintenance orders in data, together with totalRecords. Each entry is
 * read-only and carries an id, a number, a title, content, an address, a catalog name, an
 * operation text and an order type. It also carries two long times and separate audio, image and
 * video content strings.
 */
package online.melvelor.worker.bean;

import java.util.List;

/**
 * One page of maintenance orders.
 */
public class OrderMaintenanceListBean {

    private List<DataBean> data;
    /**
     * A separate count delivered with the page, not computed from data, so it can differ from
     * data.size(); it reads 0 if never written.
     */
    private int totalRecords;

    public List<DataBean> getData() {
        return data;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public static class DataBean {

        private String address;
        private String addressZone;
        /**
         * The three media fields are separate Strings, each null if never written, so check each
         * one before use.
         */
        private String audioContent;
        private String catalogName;
        private String content;
        private long createTime;
        private int id;
        private String imageContent;
        private String number;
        private String operationDesc;
        private int orderType;
        private String title;
        private String videoContent;
        /**
         * A second long time beside createTime; both read 0 if never written.
         */
        private long workflowOperateTime;

        public String getAddress() {
            return address;
        }

        public String getAddressZone() {
            return addressZone;
        }

        public String getAudioContent() {
            return audioContent;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public String getImageContent() {
            return imageContent;
        }

        public String getNumber() {
            return number;
        }

        public String getOperationDesc() {
            return operationDesc;
        }

        public int getOrderType() {
            return orderType;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoContent() {
            return videoContent;
        }

        public long getWorkflowOperateTime() {
            return workflowOperateTime;
        }
    }
}
