/*
 * Mutable event for a picked city; id and name are set through setters before posting.
 */
package online.melvelor.worker.eventbus;

/**
 * The city picked in the city list.
 */
public class CityEventBus {

    private String id;
    private String name;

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
