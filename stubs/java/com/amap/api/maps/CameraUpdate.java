// Stand-in for the AMap 3D map (its renderer is native code that does not load here): a camera move.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    private final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }

    /** A bounds move (no position) leaves the camera where it is: nothing here reads where it would look. */
    CameraPosition apply(CameraPosition current) {
        if (position != null) {
            return position;
        }
        return current;
    }
}
