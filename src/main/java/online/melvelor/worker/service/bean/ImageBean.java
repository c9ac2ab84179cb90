/*
 * Serializable media record that pairs an image URL with skilUrl, plus an id and a type that
 * default to 0.
 */
package online.melvelor.worker.service.bean;

import java.io.Serializable;

/**
 * An image or video of an order or a report; skilUrl is the video path.
 */
public class ImageBean implements Serializable {

    private int id;
    private String imageUrl;
    private String skilUrl;
    private int type;

    /**
     * Leaves both URLs null and id and type at 0 until the setters run.
     */
    public ImageBean() {
    }

    /**
     * Sets only the two URLs; id and type stay 0.
     */
    public ImageBean(String imageUrl, String skilUrl) {
        this.imageUrl = imageUrl;
        this.skilUrl = skilUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getSkilUrl() {
        return skilUrl;
    }

    public void setSkilUrl(String skilUrl) {
        this.skilUrl = skilUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
