/*
 * Holds one worker's id, name, phone, URL, a boolean location flag and an int selected value, each
 * written through its own plain setter, with no checks and no derived fields.
 */
package online.melvelor.worker.service.bean;

/**
 * A worker of an order.
 */
public class WorkerPerson {

    private int id;
    private boolean location;
    private String name;
    private String phone;
    private int selected;
    private String url;

    public void setId(int id) {
        this.id = id;
    }

    public void setLocation(boolean location) {
        this.location = location;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
