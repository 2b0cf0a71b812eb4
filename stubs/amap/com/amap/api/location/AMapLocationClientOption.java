/* Stand-in for AMap location SDK's com.amap.api.location.AMapLocationClientOption. */
package com.amap.api.location;

/**
 * Only holds the chosen settings; the stub client never acts on them, unlike AMap's.
 */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    public boolean onceLocation, needAddress = true;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) { locationMode = mode; return this; }
    public AMapLocationClientOption setOnceLocation(boolean once) { onceLocation = once; return this; }
    public AMapLocationClientOption setNeedAddress(boolean need) { needAddress = need; return this; }
}
