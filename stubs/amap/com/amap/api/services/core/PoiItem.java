/* Stand-in for AMap search SDK's com.amap.api.services.core.PoiItem (a place; passed in Intents). */
package com.amap.api.services.core;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only the id, point, title, snippet, city name and ad name are kept and parceled here; AMap's
 * PoiItem carries many more fields, such as phone and distance.
 */
public class PoiItem implements Parcelable {
    private final String poiId, title, snippet;
    private final LatLonPoint point;
    private String cityName = "", adName = "";

    public PoiItem(String poiId, LatLonPoint point, String title, String snippet) {
        this.poiId = poiId; this.point = point; this.title = title; this.snippet = snippet;
    }

    public String getPoiId() { return poiId; }
    public LatLonPoint getLatLonPoint() { return point; }
    public String getTitle() { return title; }
    public String getSnippet() { return snippet; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
    public String getAdName() { return adName; }
    public void setAdName(String adName) { this.adName = adName; }

    @Override public int describeContents() { return 0; }
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(poiId); dest.writeParcelable(point, flags); dest.writeString(title);
        dest.writeString(snippet); dest.writeString(cityName); dest.writeString(adName);
    }

    public static final Creator<PoiItem> CREATOR = new Creator<PoiItem>() {
        public PoiItem createFromParcel(Parcel in) {
            PoiItem p = new PoiItem(in.readString(), in.readParcelable(LatLonPoint.class.getClassLoader()), in.readString(), in.readString());
            p.cityName = in.readString();
            p.adName = in.readString();
            return p;
        }
        public PoiItem[] newArray(int size) { return new PoiItem[size]; }
    };
}
