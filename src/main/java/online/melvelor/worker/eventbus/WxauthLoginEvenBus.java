package online.melvelor.worker.eventbus;

/**
 * Posted after the WeChat binding; type tells the login page what to do.
 */
public class WxauthLoginEvenBus {

    private int type;

    public WxauthLoginEvenBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
