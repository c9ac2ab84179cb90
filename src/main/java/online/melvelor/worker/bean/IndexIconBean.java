/*
 * Read-only tool icon record with a link, a link kind, an image, a name and a title.
 */
package online.melvelor.worker.bean;

/**
 * One home tool icon; hrefType 1 opens href as a web page.
 */
public class IndexIconBean {

    private String href;
    /**
     * An Integer rather than an int, so getHrefType returns null when unset, and unboxing that
     * null to test for 1 throws NullPointerException.
     */
    private Integer hrefType;
    private String imageUrl;
    private String name;
    private String title;

    public String getHref() {
        return href;
    }

    public Integer getHrefType() {
        return hrefType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }
}
