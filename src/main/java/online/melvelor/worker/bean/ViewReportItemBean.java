/*
 * Read-only report item: quantity, prices, notes, images and the device it concerns, held either
 * as a registered device or as one entered by hand. The two nested device types are empty
 * subclasses of OutItemDetailBean's nested types, so they inherit every field from there and add
 * none.
 */
package online.melvelor.worker.bean;

/**
 * One item of a maintenance report.
 */
public class ViewReportItemBean {

    /**
     * A primitive int, so a missing amount reads as 0, unlike preparationRole.
     */
    private int amount;
    private AssetDeviceBean assetDevice;
    private AssetDeviceTmpBean assetDeviceTmp;
    private String catalogName;
    private String deviceBoard;
    private String deviceModel;
    /**
     * Price and fee are Strings, so any arithmetic on them needs parsing first.
     */
    private String devicePrice;
    private String fee;
    private String images;
    private String note;
    /**
     * A boxed Integer, so it can be null; unboxing it without a check throws NullPointerException.
     */
    private Integer preparationRole;
    private String problemNote;
    private int type;
    private String unit;

    public int getAmount() {
        return amount;
    }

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

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDevicePrice() {
        return devicePrice;
    }

    public String getFee() {
        return fee;
    }

    public String getImages() {
        return images;
    }

    public String getNote() {
        return note;
    }

    /**
     * Named like a boolean getter but returns the Integer as is, possibly null.
     */
    public Integer isPreparationRole() {
        return preparationRole;
    }

    public String getProblemNote() {
        return problemNote;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * The registered device of the item: the same shape as the repair report item's.
     */
    public static class AssetDeviceBean extends OutItemDetailBean.AssetDeviceBean {
    }

    /**
     * The device entered by hand for the item: the same shape as the repair report item's.
     */
    public static class AssetDeviceTmpBean extends OutItemDetailBean.AssetDeviceTmpBean {
    }
}
