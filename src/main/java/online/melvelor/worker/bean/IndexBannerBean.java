/*
 * Read-only banner record: link, image, title and a share boolean.
 */
package online.melvelor.worker.bean;

/**
 * One home banner.
 */
public class IndexBannerBean {

    private String href;
    private String imageUrl;
    /**
     * Reads false if never written.
     */
    private boolean share;
    private String title;

    public String getHref() {
        return href;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isShare() {
        return share;
    }

    public String getTitle() {
        return title;
    }
}
