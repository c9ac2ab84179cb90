// Stand-in for the AMap 3D map (its renderer is native code that does not load here): where the camera looks.
package com.amap.api.maps.model;

public class CameraPosition {
    public final LatLng target;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        // Zoom, tilt and bearing are dropped, unlike AMap.
        this.target = target;
    }
}
