/*
 * Immutable event carrying one search key String, set only by the constructor.
 */
package online.melvelor.worker.eventbus;

/**
 * The keyword typed on the asset search page.
 */
public class AssetSearchQueryEventBus {

    private String key;

    public AssetSearchQueryEventBus(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
