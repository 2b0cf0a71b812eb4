/* Stand-in for AMap search SDK's com.amap.api.services.help.Tip (an input suggestion). */
package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;

public class Tip {
    private final String name, address, district;
    private final LatLonPoint point;

    public Tip(String name, String address, String district, LatLonPoint point) {
        this.name = name; this.address = address; this.district = district; this.point = point;
    }

    public String getName() { return name; }
    public String getAddress() { return address; }
    public String getDistrict() { return district; }
    public LatLonPoint getPoint() { return point; }
}
