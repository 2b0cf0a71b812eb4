/* Stand-in for AMap 3D map SDK's com.amap.api.maps.model.Marker: a marker kept on the stand-in map. */
package com.amap.api.maps.model;

import java.util.List;

public class Marker {
    private final MarkerOptions options;
    private final List<Marker> owner;

    public Marker(MarkerOptions options, List<Marker> owner) { this.options = options; this.owner = owner; }

    public MarkerOptions getOptions() { return options; }
    public LatLng getPosition() { return options.getPosition(); }
    public String getTitle() { return options.getTitle(); }
    public String getSnippet() { return options.getSnippet(); }
    public void remove() { owner.remove(this); }
}
