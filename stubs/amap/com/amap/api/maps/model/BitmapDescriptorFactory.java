/* Stand-in for AMap 3D map SDK's com.amap.api.maps.model.BitmapDescriptorFactory. */
package com.amap.api.maps.model;

import android.graphics.Bitmap;
import android.view.View;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resId) { return new BitmapDescriptor(resId); }
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) { return new BitmapDescriptor(bitmap); }
    /**
     * Keeps the View itself; AMap renders it to a bitmap.
     */
    public static BitmapDescriptor fromView(View view) { return new BitmapDescriptor(view); }
}
