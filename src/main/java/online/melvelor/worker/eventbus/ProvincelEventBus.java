/*
 * Mutable event for a picked province, with a String id and name each set through setters before
 * posting; both default to null.
 */
package online.melvelor.worker.eventbus;

/**
 * The province picked in the province list.
 */
public class ProvincelEventBus {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
