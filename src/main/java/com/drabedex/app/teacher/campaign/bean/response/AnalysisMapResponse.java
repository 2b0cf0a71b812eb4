/*
 * Holds the map statistics reply: a String code and message, plus data with two MapBeans, one for
 * scanners (scanMap) and one for joiners (joinMap). Each MapBean groups points as
 * DistanceScanMapDetailEntity.DistanceEntity into an "all" list and distance bands, plus the
 * activity place. DistanceScanMapDetailEntity's constructor copies a MapBean field for field,
 * mapping distanceAll to allDistanceEntity, so the two classes must keep the same set of bands.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;
import java.util.List;
import com.drabedex.app.teacher.campaign.bean.entity.DistanceScanMapDetailEntity;

public class AnalysisMapResponse implements Serializable {
    /**
     * code is a String here, so compare it with equals.
     */
    private String code, msg;
    private DataBean data;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public static class DataBean implements Serializable {
        /**
         * Either map may be null. Passing a null MapBean to DistanceScanMapDetailEntity's
         * constructor throws NullPointerException there.
         */
        private MapBean scanMap, joinMap;
        public MapBean getScanMap() { return scanMap; }
        public void setScanMap(MapBean scanMap) { this.scanMap = scanMap; }
        public MapBean getJoinMap() { return joinMap; }
        public void setJoinMap(MapBean joinMap) { this.joinMap = joinMap; }
        public static class MapBean implements Serializable {
            /**
             * The band names carry their km bounds: from 3 on, each upper bound doubles (3, 6, 12,
             * 24), and distance24 is the open band beyond 24.
             */
            private List<DistanceScanMapDetailEntity.DistanceEntity> distanceAll, distance0_3, distance3_6, distance6_12, distance12_24, distance24;
            /**
             * A single point rather than a list. It stays null when the reply omits it.
             */
            private DistanceScanMapDetailEntity.DistanceEntity placeDistance;
            public List<DistanceScanMapDetailEntity.DistanceEntity> getDistanceAll() { return distanceAll; }
            public void setDistanceAll(List<DistanceScanMapDetailEntity.DistanceEntity> distanceAll) { this.distanceAll = distanceAll; }
            public List<DistanceScanMapDetailEntity.DistanceEntity> getDistance0_3() { return distance0_3; }
            public void setDistance0_3(List<DistanceScanMapDetailEntity.DistanceEntity> distance0_3) { this.distance0_3 = distance0_3; }
            public List<DistanceScanMapDetailEntity.DistanceEntity> getDistance3_6() { return distance3_6; }
            public void setDistance3_6(List<DistanceScanMapDetailEntity.DistanceEntity> distance3_6) { this.distance3_6 = distance3_6; }
            public List<DistanceScanMapDetailEntity.DistanceEntity> getDistance6_12() { return distance6_12; }
            public void setDistance6_12(List<DistanceScanMapDetailEntity.DistanceEntity> distance6_12) { this.distance6_12 = distance6_12; }
            public List<DistanceScanMapDetailEntity.DistanceEntity> getDistance12_24() { return distance12_24; }
            public void setDistance12_24(List<DistanceScanMapDetailEntity.DistanceEntity> distance12_24) { this.distance12_24 = distance12_24; }
            public List<DistanceScanMapDetailEntity.DistanceEntity> getDistance24() { return distance24; }
            public void setDistance24(List<DistanceScanMapDetailEntity.DistanceEntity> distance24) { this.distance24 = distance24; }
            public DistanceScanMapDetailEntity.DistanceEntity getPlaceDistance() { return placeDistance; }
            public void setPlaceDistance(DistanceScanMapDetailEntity.DistanceEntity placeDistance) { this.placeDistance = placeDistance; }
        }
    }
}
