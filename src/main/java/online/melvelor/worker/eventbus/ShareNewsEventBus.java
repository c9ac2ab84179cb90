/*
 * Immutable event whose share flag and four Strings, title, subTitle, img and url, are all fixed
 * by the constructor and have matching getters.
 */
package online.melvelor.worker.eventbus;

/**
 * Whether the open web page may be shared, and what to share.
 */
public class ShareNewsEventBus {

    private boolean share;
    private String title;
    private String subTitle;
    private String img;
    private String url;

    /**
     * The four Strings follow the boolean in a fixed order: title, subTitle, img, url. Swapping
     * any two still compiles, so callers must keep that order.
     */
    public ShareNewsEventBus(boolean share,
            String title,
            String subTitle,
            String img,
            String url) {
        this.share = share;
        this.title = title;
        this.subTitle = subTitle;
        this.img = img;
        this.url = url;
    }

    public boolean isShare() {
        return share;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getImg() {
        return img;
    }

    public String getUrl() {
        return url;
    }
}
