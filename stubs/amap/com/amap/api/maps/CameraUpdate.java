/* Stand-in for AMap 3D map SDK's com.amap.api.maps.CameraUpdate: a change of the camera position. */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Change { CameraPosition apply(CameraPosition from); }

    final Change change;

    CameraUpdate(Change change) { this.change = change; }
}
