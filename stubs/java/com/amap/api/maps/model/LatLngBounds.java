// Stand-in for the AMap 3D map (its renderer is native code that does not load here): a rectangle of points.
package com.amap.api.maps.model;

public class LatLngBounds {

    /**
     * Corners are dropped; AMap keeps them as fields.
     */
    public LatLngBounds(LatLng southwest, LatLng northeast) {
    }
}
