/*
 * Gathers the map points of one group into a Serializable entity, built either empty or straight
 * from an AnalysisMapResponse.DataBean.MapBean. The copying constructor assigns each list
 * reference and the place point as they are, so the entity and the response share the same list
 * objects. DistanceEntity is also the element type that MapBean declares, so the two classes refer
 * to each other.
 */
package com.drabedex.app.teacher.campaign.bean.entity;

import java.io.Serializable;
import java.util.List;
import com.drabedex.app.teacher.campaign.bean.response.AnalysisMapResponse;

/** Map points of scanners or joiners, all and by distance range (km), and the activity place. */
public class DistanceScanMapDetailEntity implements Serializable {
    public DistanceScanMapDetailEntity() { }
    /**
     * Throws NullPointerException if m is null. Lists that are null in m stay null here, so
     * readers must check each band before iterating.
     */
    public DistanceScanMapDetailEntity(AnalysisMapResponse.DataBean.MapBean m) {
        allDistanceEntity = m.getDistanceAll(); distance0_3 = m.getDistance0_3(); distance3_6 = m.getDistance3_6();
        distance6_12 = m.getDistance6_12(); distance12_24 = m.getDistance12_24(); distance24 = m.getDistance24(); placeDistance = m.getPlaceDistance();
    }
    /**
     * Each band is named by its km bounds: distance0_3 covers 0 to 3 and distance24 is the open
     * band beyond 24.
     */
    private List<DistanceEntity> allDistanceEntity, distance0_3, distance3_6, distance6_12, distance12_24, distance24;
    private DistanceEntity placeDistance;
    public List<DistanceEntity> getAllDistanceEntity() { return allDistanceEntity; }
    public void setAllDistanceEntity(List<DistanceEntity> allDistanceEntity) { this.allDistanceEntity = allDistanceEntity; }
    public List<DistanceEntity> getDistance0_3() { return distance0_3; }
    public void setDistance0_3(List<DistanceEntity> distance0_3) { this.distance0_3 = distance0_3; }
    public List<DistanceEntity> getDistance3_6() { return distance3_6; }
    public void setDistance3_6(List<DistanceEntity> distance3_6) { this.distance3_6 = distance3_6; }
    public List<DistanceEntity> getDistance6_12() { return distance6_12; }
    public void setDistance6_12(List<DistanceEntity> distance6_12) { this.distance6_12 = distance6_12; }
    public List<DistanceEntity> getDistance12_24() { return distance12_24; }
    public void setDistance12_24(List<DistanceEntity> distance12_24) { this.distance12_24 = distance12_24; }
    public List<DistanceEntity> getDistance24() { return distance24; }
    public void setDistance24(List<DistanceEntity> distance24) { this.distance24 = distance24; }
    public DistanceEntity getPlaceDistance() { return placeDistance; }
    public void setPlaceDistance(DistanceEntity placeDistance) { this.placeDistance = placeDistance; }
    /**
     * One map point with coordinates and a distance. All three default to 0.0, so a point with no
     * coordinates sits at latitude 0, longitude 0 instead of being marked missing.
     */
    public static class DistanceEntity implements Serializable {
        private double latitude, longitude, distance;
        public double getLatitude() { return latitude; }
        public void setLatitude(double latitude) { this.latitude = latitude; }
        public double getLongitude() { return longitude; }
        public void setLongitude(double longitude) { this.longitude = longitude; }
        public double getDistance() { return distance; }
        public void setDistance(double distance) { this.distance = distance; }
    }
}
