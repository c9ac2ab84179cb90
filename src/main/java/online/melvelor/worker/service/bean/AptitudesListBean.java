/*
 * Holds one catalogue level as an id, a title and two AptitudesBean lists. Both lists start empty
 * and the setters replace them with copies, so the getters never return null.
 */
package online.melvelor.worker.service.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One level of the service catalogue, or one selected catalogue entry.
 */
public class AptitudesListBean implements Serializable {

    private int id;
    private String title;

    /**
     * The rows and the search rows of one catalogue level. The setters copy the given lists, since
     * the callers clear and refill theirs after saving a level.
     */
    private List<AptitudesBean> aptitudesBeans = new ArrayList<>();
    private List<AptitudesBean> searchlist = new ArrayList<>();

    /**
     * Returns the internal list itself, not a copy, so adding or removing through it changes this
     * bean.
     */
    public List<AptitudesBean> getAptitudesBeans() {
        return aptitudesBeans;
    }

    /**
     * The argument must not be null, because new ArrayList<>(null) throws NullPointerException.
     * The copy is shallow: the AptitudesBean objects are shared, so toggling selected on one shows
     * through both lists.
     */
    public void setAptitudesBeans(ArrayList<AptitudesBean> aptitudesBeans) {
        this.aptitudesBeans = new ArrayList<>(aptitudesBeans);
    }

    public List<AptitudesBean> getSearchlist() {
        return searchlist;
    }

    public void setSearchlist(ArrayList<AptitudesBean> searchlist) {
        this.searchlist = new ArrayList<>(searchlist);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
