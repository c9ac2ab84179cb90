/*
 * Mutable event with one String id, set through setId before posting.
 */
package online.melvelor.worker.eventbus;

/**
 * Tells the open city page the newly picked province id.
 */
public class CityUpdateEventBus {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
