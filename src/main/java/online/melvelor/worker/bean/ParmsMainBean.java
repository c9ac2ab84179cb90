/*
 * Groups a list of parameter entries under a title and an Integer id, with a setter for each field
 * and no getter for id.
 */
package online.melvelor.worker.bean;

import online.melvelor.worker.service.bean.ParmsBean;

import java.io.Serializable;
import java.util.List;

/**
 * One group of device parameters.
 */
public class ParmsMainBean implements Serializable {

    /**
     * Serializing this object succeeds only if the list and every ParmsBean in it are serializable
     * too; id stays null until setId is called.
     */
    private Integer id;
    private List<ParmsBean> parmsBeans;
    private String title;

    public void setId(Integer id) {
        this.id = id;
    }

    public List<ParmsBean> getParmsBeans() {
        return parmsBeans;
    }

    public void setParmsBeans(List<ParmsBean> parmsBeans) {
        this.parmsBeans = parmsBeans;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
