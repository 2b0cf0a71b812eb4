/* Stand-in for AMap 3D map SDK's com.amap.api.maps.UiSettings. */
package com.amap.api.maps;

public class UiSettings {
    public boolean zoomControlsEnabled = true;

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }
}
