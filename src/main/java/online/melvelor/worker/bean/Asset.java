/*
 * Tree node deserialized from the catalogue. childList nests further Asset nodes, so a whole
 * subtree travels with its root, including through Java serialization.
 */
package online.melvelor.worker.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One node of the asset catalogue (system, catalog or product).
 */
public class Asset implements Serializable {

    private List<Asset> childList;
    private int deviceCount;
    private int hasAsset;
    /**
     * hasAsset, hasChild and hasParam are int flags, not booleans, so read them by comparing
     * numbers.
     */
    private int hasChild;
    private int hasParam;
    private String iconUrl;
    private int id;
    private String name;
    private String note;
    /**
     * selected is the only field with a setter, so it is the one value callers change after
     * loading, for example to mark a row.
     */
    private boolean selected;
    private int systemId;
    private int type;
    private String unit;

    public List<Asset> getChildList() {
        return childList;
    }

    public int getDeviceCount() {
        return deviceCount;
    }

    public int getHasAsset() {
        return hasAsset;
    }

    public int getHasChild() {
        return hasChild;
    }

    public int getHasParam() {
        return hasParam;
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

    public String getNote() {
        return note;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSystemId() {
        return systemId;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }
}
