/*
 * Serializable catalogue node, so it can travel as an Intent or Bundle extra. Only selected is
 * writable, and it is flipped on the shared object to mark a pick.
 */
package online.melvelor.worker.service.bean;

import java.io.Serializable;

/**
 * One node of the platform service catalogue.
 */
public class AptitudesBean implements Serializable {

    /**
     * Boxed, so it stays null when the data omits it, while the primitive id reads 0 in the same
     * case.
     */
    private Integer assetId;
    private boolean hasChildren;
    private String iconUrl;
    private int id;
    private String name;
    private boolean selected;

    public Integer getAssetId() {
        return assetId;
    }

    public boolean isHasChildren() {
        return hasChildren;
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
