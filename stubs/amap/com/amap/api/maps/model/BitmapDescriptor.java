/* Stand-in for AMap 3D map SDK's com.amap.api.maps.model.BitmapDescriptor; `source` is the resource id, Bitmap or View given. */
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    public final Object source;

    BitmapDescriptor(Object source) { this.source = source; }
}
