/*
 * Reports whether the GPS location provider is enabled; a missing LocationManager counts as
 * disabled.
 */
package com.library.app.utils.location;

import android.content.Context;
import android.location.LocationManager;

/** Location settings. */
public class LocationUtils {
    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
