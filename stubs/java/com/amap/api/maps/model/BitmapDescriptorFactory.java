// Stand-in for the AMap 3D map (its renderer is native code that does not load here): makes marker pictures.
package com.amap.api.maps.model;

import android.graphics.Bitmap;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        // The bitmap is ignored, unlike AMap.
        return new BitmapDescriptor();
    }
}
