/*
 * Stand-in for AMap search SDK's com.amap.api.services.geocoder.GeocodeSearch. No AMap server is
 * here: getFromLocationAsyn answers on the main thread, with code 1000 (AMap's success code), the
 * formatted address a run put in `address` ("" if none). `lastQuery` keeps the last query sent.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class GeocodeSearch {
    public static final String AMAP = "autonavi", GPS = "gps";
    public static String address;
    public static RegeocodeQuery lastQuery;
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) { }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) { this.listener = listener; }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        lastQuery = query;
        RegeocodeAddress a = new RegeocodeAddress(address == null ? "" : address);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, a), 1000);
        });
    }
}
