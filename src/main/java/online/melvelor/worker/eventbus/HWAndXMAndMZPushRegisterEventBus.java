/*
 * Immutable event carrying one token String, fixed by the constructor; a null token passes through
 * unchecked.
 */
package online.melvelor.worker.eventbus;

/**
 * The push token a vendor push service registered.
 */
public class HWAndXMAndMZPushRegisterEventBus {

    private String token;

    public HWAndXMAndMZPushRegisterEventBus(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
