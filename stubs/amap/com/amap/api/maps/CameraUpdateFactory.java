/* Stand-in for AMap 3D map SDK's com.amap.api.maps.CameraUpdateFactory. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public final class CameraUpdateFactory {
    public static CameraUpdate newCameraPosition(CameraPosition p) { return new CameraUpdate(from -> p); }
    public static CameraUpdate newLatLng(LatLng t) { return new CameraUpdate(f -> new CameraPosition(t, f.zoom, f.tilt, f.bearing)); }
    public static CameraUpdate newLatLngZoom(LatLng t, float zoom) { return new CameraUpdate(f -> new CameraPosition(t, zoom, f.tilt, f.bearing)); }
    /**
     * Zoom is kept as given here; AMap clamps it to the map's zoom range.
     */
    public static CameraUpdate zoomTo(float zoom) { return new CameraUpdate(f -> new CameraPosition(f.target, zoom, f.tilt, f.bearing)); }
}
