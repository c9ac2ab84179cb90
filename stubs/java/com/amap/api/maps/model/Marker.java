// Stand-in for the AMap 3D map (its renderer is native code that does not load here): a marker on the map.
package com.amap.api.maps.model;

public class Marker {
}
