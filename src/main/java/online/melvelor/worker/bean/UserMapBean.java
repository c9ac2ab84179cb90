/*
 * Read-only worker position: a nickname with latitude and longitude as doubles, which stay 0.0
 * when never filled.
 */
package online.melvelor.worker.bean;

/**
 * A worker's position.
 */
public class UserMapBean {

    private String nickname;
    private double lat;
    private double lon;

    public String getNickname() {
        return nickname;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }
}
