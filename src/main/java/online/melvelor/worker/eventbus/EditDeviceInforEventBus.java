/*
 * Immutable event carrying one String value; the receiver must parse it, since nothing here checks
 * it.
 */
package online.melvelor.worker.eventbus;

/**
 * The edited device information, as JSON.
 */
public class EditDeviceInforEventBus {

    private String value;

    public EditDeviceInforEventBus(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
