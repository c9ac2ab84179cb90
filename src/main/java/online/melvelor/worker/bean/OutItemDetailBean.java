/*
 * Read-only report item holding two device references, one registered and one entered by hand,
 * plus catalog, board, model, unit, count, prices, notes, images, a title, and an int type and
 * preparation role. Both nested device types share address, area, id, media, name, platform
 * category and sequence number. Only the registered one has workingStatus, and only the
 * hand-entered one has deviceType.
 */
package online.melvelor.worker.bean;

/**
 * One item of a repair or detection report.
 */
public class OutItemDetailBean {

    /**
     * Each device field is null if never written, so check both before reading from either.
     */
    private AssetDeviceBean assetDevice;
    private AssetDeviceTmpBean assetDeviceTmp;
    private String catalogName;
    private String deviceBoard;
    /**
     * deviceCount is an int while devicePrice and repairPrice are Strings, so 3 devices at "12.50"
     * must be parsed before multiplying to 37.50.
     */
    private int deviceCount;
    private String deviceModel;
    private String devicePrice;
    private String deviceUnit;
    private String images;
    private String note;
    /**
     * An int code that reads 0 if never written; its meaning is set outside this class.
     */
    private int preparationRole;
    private String problemNote;
    private String repairPrice;
    private String title;
    private int type;

    public AssetDeviceBean getAssetDevice() {
        return assetDevice;
    }

    public AssetDeviceTmpBean getAssetDeviceTmp() {
        return assetDeviceTmp;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getDeviceBoard() {
        return deviceBoard;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDevicePrice() {
        return devicePrice;
    }

    public String getDeviceUnit() {
        return deviceUnit;
    }

    public String getImages() {
        return images;
    }

    public String getNote() {
        return note;
    }

    public int getPreparationRole() {
        return preparationRole;
    }

    public String getProblemNote() {
        return problemNote;
    }

    public String getRepairPrice() {
        return repairPrice;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * The registered device of the item.
     */
    public static class AssetDeviceBean {

        private String address;
        private String areaName;
        private int id;
        private String mediaUrl;
        private String name;
        private int platformCategoryId;
        /**
         * A String, so leading zeros and letters are kept as given.
         */
        private String sequenceNum;
        /**
         * An int code that reads 0 if never written; the hand-entered device has no such field.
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

        public int getPlatformCategoryId() {
            return platformCategoryId;
        }

        public String getSequenceNum() {
            return sequenceNum;
        }

        public int getWorkingStatus() {
            return workingStatus;
        }
    }

    /**
     * A device entered by hand for the item.
     */
    public static class AssetDeviceTmpBean {

        private String address;
        private String areaName;
        /**
         * A String here, while the registered device has no type field at all.
         */
        private String deviceType;
        private int id;
        private String mediaUrl;
        private String name;
        private int platformCategoryId;
        private String sequenceNum;

        public String getAddress() {
            return address;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getDeviceType() {
            return deviceType;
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

        public int getPlatformCategoryId() {
            return platformCategoryId;
        }

        public String getSequenceNum() {
            return sequenceNum;
        }
    }
}
