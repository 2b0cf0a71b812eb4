/* Stand-in for AMap location SDK's com.amap.api.location.AMapLocation: a Location with the address a run gives it. */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private String city = "", address = "";
    private int errorCode;

    public AMapLocation(String provider) { super(provider); }

    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
}
