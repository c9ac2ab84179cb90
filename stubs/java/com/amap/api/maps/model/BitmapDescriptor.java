// Stand-in for the AMap 3D map (its renderer is native code that does not load here): a marker's picture.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
