// Stand-in for the AMap 3D map (its renderer is native code that does not load here): which controls and gestures the map offers.
package com.amap.api.maps;

/** No map is drawn, so there are no controls or gestures to switch. */
public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setScaleControlsEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
