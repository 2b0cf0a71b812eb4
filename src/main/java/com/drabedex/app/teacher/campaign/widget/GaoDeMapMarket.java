/*
 * initMapViewSource clears the map and adds one dot marker for each scan and join point. When a
 * place is given, it also marks the place, centres the camera on it and remembers it for
 * mapZoomTo. dot draws the filled circles used as icons. getCameraPosition and setCameraPosition
 * let a caller save a view and restore it later.
 */
package com.drabedex.app.teacher.campaign.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.drabedex.app.teacher.campaign.bean.entity.DistanceScanMapDetailEntity.DistanceEntity;

import java.util.List;

/** Puts the scanners (blue), joiners (orange) and the activity place (red) on the map, centred on the place. */
public class GaoDeMapMarket {
    /** Zoom per distance range 0 (all) .. 5 (over 24 km). */
    private static final float[] ZOOM = {10, 14, 13, 12, 11, 9};
    private final AMap aMap;
    private final Context context;
    /**
     * Set by initMapViewSource and null until a place is given. While it is null, mapZoomTo zooms
     * around the current centre instead.
     */
    private LatLng place;

    public GaoDeMapMarket(AMap aMap, Context context) {
        this.aMap = aMap;
        this.context = context;
    }

    public void initMapViewSource(List<DistanceEntity> scan, List<DistanceEntity> join, DistanceEntity placeDistance) {
        // Clearing first makes each call replace the earlier markers instead of adding to them.
        aMap.clear();
        add(scan, 0xFF3984F4, "扫码");
        add(join, 0xFFFF8A3D, "报名");
        if (placeDistance != null) {
            place = new LatLng(placeDistance.getLatitude(), placeDistance.getLongitude());
            aMap.addMarker(new MarkerOptions().position(place).title("活动地点").icon(dot(0xFFE53935, 14)));
            aMap.moveCamera(CameraUpdateFactory.newLatLng(place));
        }
    }

    private void add(List<DistanceEntity> points, int color, String title) {
        if (points == null) return;
        // One icon is made per list and shared by all of that list's markers. A null list adds
        // nothing.
        BitmapDescriptor icon = dot(color, 8);
        for (DistanceEntity p : points) {
            // Anchored at their centre so each dot sits on its point. The snippet shows the
            // distance, e.g. "3.5km".
            aMap.addMarker(new MarkerOptions().position(new LatLng(p.getLatitude(), p.getLongitude())).title(title)
                    .snippet(p.getDistance() + "km").icon(icon).anchor(0.5f, 0.5f));
        }
    }

    private BitmapDescriptor dot(int color, int dp) {
        // Pixel size from dp, plus one. At density 3, 8 dp gives 25 px, and the circle fills the
        // bitmap with radius 12.5.
        int size = (int) (dp * context.getResources().getDisplayMetrics().density) + 1;
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        new Canvas(b).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return BitmapDescriptorFactory.fromBitmap(b);
    }

    public CameraPosition getCameraPosition() {
        return aMap.getCameraPosition();
    }

    public void setCameraPosition(CameraPosition position) {
        aMap.moveCamera(CameraUpdateFactory.newCameraPosition(position));
    }

    /** Zooms to show the chosen distance range around the place; -1 keeps the view. */
    public void mapZoomTo(int index) {
        // Indexes outside ZOOM are ignored, so 6 does nothing while 2 zooms to 13.
        if (index < 0 || index >= ZOOM.length) return;
        aMap.moveCamera(place != null ? CameraUpdateFactory.newLatLngZoom(place, ZOOM[index]) : CameraUpdateFactory.zoomTo(ZOOM[index]));
    }
}
