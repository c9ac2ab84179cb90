/*
 * Mutable event payload. type and position are ints, and the value travels as text, as lat and lng
 * strings, or as an AMap LatLonPoint. lat and lng have no setters, so only the five-argument
 * constructor fills them; latLonPoint is filled only through its setter. Subscribers have to check
 * which of these fields is set.
 */
package online.melvelor.worker.service.bean.EventBean;

import com.amap.api.services.core.LatLonPoint;

/**
 * A general event: type and position tell the subscribers what happened; text, lat/lng
 * or latLonPoint carry the value.
 */
public class MessageEvent {

    private int type;
    private int position;
    private String text;
    private String lat;
    private String lng;
    private LatLonPoint latLonPoint;

    /**
     * Leaves type and position at 0 and every reference field null until the setters run.
     */
    public MessageEvent() {
    }

    /**
     * Leaves lat, lng and latLonPoint null.
     */
    public MessageEvent(int type, int position, String text) {
        this.type = type;
        this.position = position;
        this.text = text;
    }

    /**
     * An address picked on the map, with its coordinates as text.
     */
    public MessageEvent(int type, int position, String text, String lat, String lng) {
        this.type = type;
        this.position = position;
        this.text = text;
        this.lat = lat;
        this.lng = lng;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }
}
