/*
 * Immutable destination: a name plus a latitude and longitude, all fixed in the constructor.
 */
package online.melvelor.worker.service.bean;

/**
 * A navigation destination.
 */
public class CustomoLocation {

    private String addressName;
    /**
     * Double rather than double, so either coordinate may be null, and unboxing a null getter
     * result into a double throws NullPointerException.
     */
    private Double latitude;
    private Double longitude;

    public CustomoLocation(String addressName, Double latitude, Double longitude) {
        this.addressName = addressName;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public String getAddressName() {
        return addressName;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
