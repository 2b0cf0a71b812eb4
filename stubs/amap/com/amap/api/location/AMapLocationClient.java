/*
 * Stand-in for AMap location SDK's com.amap.api.location.AMapLocationClient. No positioning is
 * here: startLocation delivers, on the main thread and unless stopped before, the location a run
 * put in `location`; with none set, a failed fix (error code 12, empty city and address).
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    public static AMapLocation location;
    private AMapLocationListener listener;
    public AMapLocationClientOption option;
    private boolean started;

    public AMapLocationClient(Context context) { }

    public void setLocationListener(AMapLocationListener listener) { this.listener = listener; }
    public void setLocationOption(AMapLocationClientOption option) { this.option = option; }
    public boolean isStarted() { return started; }
    public void stopLocation() { started = false; }
    public void onDestroy() { started = false; listener = null; }

    public void startLocation() {
        started = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started || listener == null) return;
            AMapLocation l = location;
            if (l == null) { l = new AMapLocation("lbs"); l.setErrorCode(12); }
            listener.onLocationChanged(l);
        });
    }
}
