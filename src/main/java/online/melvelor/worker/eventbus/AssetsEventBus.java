/*
 * Mutable event describing a picked asset: ids, catalog name, type codes, a system id, a unit and
 * an optional Device.DataBean. The sender fills it through the setters before posting, and every
 * field left unset keeps its default of 0, false or null.
 */
package online.melvelor.worker.eventbus;

import online.melvelor.worker.bean.Device;

/**
 * The asset (catalog, product or device) picked for a report item.
 */
public class AssetsEventBus {

    private int id;
    private String catalogName;
    private int catalogId;
    /**
     * type and assetType are separate int codes; their values are not defined in this class.
     */
    private int type;
    private int assetType;
    private boolean hasParams;
    private int systemId;
    private String unit;
    /**
     * Held by reference, so a receiver that edits it changes the sender's object too.
     */
    private Device.DataBean dataBean;
    private String textContent;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAssetType() {
        return assetType;
    }

    public void setAssetType(int assetType) {
        this.assetType = assetType;
    }

    public void setHasParams(boolean hasParams) {
        this.hasParams = hasParams;
    }

    public int getSystemId() {
        return systemId;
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

    public Device.DataBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(Device.DataBean dataBean) {
        this.dataBean = dataBean;
    }

    public String getTextContent() {
        return textContent;
    }
}
