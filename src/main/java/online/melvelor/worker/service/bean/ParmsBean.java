/*
 * Serializable device parameter whose select flag marks a pick; id can only be written here.
 */
package online.melvelor.worker.service.bean;

import java.io.Serializable;

/**
 * One device parameter.
 */
public class ParmsBean implements Serializable {

    private Integer id;
    private String parmsName;
    /**
     * Defaults to false in a new bean and in one built from data that omits it.
     */
    private boolean select;
    private String title;

    public void setId(Integer id) {
        this.id = id;
    }

    public String getParmsName() {
        return parmsName;
    }

    public void setParmsName(String parmsName) {
        this.parmsName = parmsName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
