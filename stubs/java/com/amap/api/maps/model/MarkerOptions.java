// Stand-in for the AMap 3D map (its renderer is native code that does not load here): what a marker is made of.
package com.amap.api.maps.model;

public class MarkerOptions {

    /**
     * Each setting is ignored, unlike AMap.
     */
    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        return this;
    }
}
