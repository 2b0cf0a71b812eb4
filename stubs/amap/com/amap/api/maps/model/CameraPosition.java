/* Stand-in for AMap 3D map SDK's com.amap.api.maps.model.CameraPosition (where the map looks; passed in Intents). */
package com.amap.api.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels latitude, longitude, zoom, tilt, bearing; createFromParcel must read them back in this
 * order.
 */
public final class CameraPosition implements Parcelable {
    public final LatLng target;
    public final float zoom, tilt, bearing;

    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
        this.target = target; this.zoom = zoom; this.tilt = tilt; this.bearing = bearing;
    }

    public static CameraPosition fromLatLngZoom(LatLng target, float zoom) { return new CameraPosition(target, zoom, 0, 0); }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(target.latitude); dest.writeDouble(target.longitude);
        dest.writeFloat(zoom); dest.writeFloat(tilt); dest.writeFloat(bearing);
    }

    public static final Creator<CameraPosition> CREATOR = new Creator<CameraPosition>() {
        public CameraPosition createFromParcel(Parcel in) {
            return new CameraPosition(new LatLng(in.readDouble(), in.readDouble()), in.readFloat(), in.readFloat(), in.readFloat());
        }
        public CameraPosition[] newArray(int size) { return new CameraPosition[size]; }
    };
}
