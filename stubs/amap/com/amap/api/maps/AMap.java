/*
 * Stand-in for AMap 3D map SDK's com.amap.api.maps.AMap. No map is drawn: it keeps the camera
 * position and the markers it is given. The camera starts on Beijing at zoom 10, AMap's default.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public final List<Marker> markers = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(39.90923, 116.397428), 10);

    public CameraPosition getCameraPosition() { return camera; }
    public void moveCamera(CameraUpdate update) { camera = update.change.apply(camera); }
    public void animateCamera(CameraUpdate update) { moveCamera(update); }
    public UiSettings getUiSettings() { return uiSettings; }
    public void clear() { markers.clear(); }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options, markers);
        markers.add(m);
        return m;
    }
}
