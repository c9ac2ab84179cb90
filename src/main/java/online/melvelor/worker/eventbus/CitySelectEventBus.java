/*
 * Mutable event for a map city choice: name, AMap LatLonPoint centre and city code, each set
 * through its own setter before posting.
 */
package online.melvelor.worker.eventbus;

import com.amap.api.services.core.LatLonPoint;

/**
 * The city picked for the map search: its name, centre and city code.
 */
public class CitySelectEventBus {

    private String name;
    /**
     * Null until setLatLonPoint is called, so receivers reading coordinates must check it.
     */
    private LatLonPoint latLonPoint;
    private String cityCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public void setLatLonPoint(LatLonPoint latLonPoint) {
        this.latLonPoint = latLonPoint;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
