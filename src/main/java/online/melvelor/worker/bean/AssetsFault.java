/*
 * Read-only holder for one fault description string.
 */
package online.melvelor.worker.bean;

/**
 * One common fault of an asset.
 */
public class AssetsFault {

    private String content;

    public String getContent() {
        return content;
    }
}
