// Stand-in for the AMap 3D map (its renderer is native code that does not load here): makes camera moves.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLngBounds;

public class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }

    /** padding: pixels kept clear around the bounds. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        // Bounds and padding are ignored; AMap would frame them.
        return new CameraUpdate(null);
    }
}
