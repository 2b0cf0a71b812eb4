/*
 * Holds one week's statistics reply. Unlike the replies with int codes, code here is a String, so
 * compare it with equals rather than ==. DataBean keeps four weekly totals and four per-day lists,
 * with dateSort supplying a day label for each index.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;
import java.util.List;

/** Counts of the last week: browses (rand), sign-ups (join), browsing people, shares; totals and per day. */
public class AnalysisByWeekResponse implements Serializable {
    private String code, msg;
    private DataBean data;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    /**
     * Read each per-day list index by index against dateSort: mapRand.get(i) is the browse count
     * for the day named by dateSort.get(i).
     */
    public static class DataBean implements Serializable {
        /**
         * The weekly totals are primitive ints, so an omitted one reads 0.
         */
        private int mapRandWeek, mapJoinWeek, mapPeopleWeek, mapShareWeek;
        /**
         * The lists hold boxed Integers, so an element may be null, and unboxing it into an int
         * throws NullPointerException.
         */
        private List<Integer> mapRand, mapJoin, mapShare, mapPeople;
        private List<String> dateSort;
        public int getMapRandWeek() { return mapRandWeek; }
        public void setMapRandWeek(int mapRandWeek) { this.mapRandWeek = mapRandWeek; }
        public int getMapJoinWeek() { return mapJoinWeek; }
        public void setMapJoinWeek(int mapJoinWeek) { this.mapJoinWeek = mapJoinWeek; }
        public int getMapPeopleWeek() { return mapPeopleWeek; }
        public void setMapPeopleWeek(int mapPeopleWeek) { this.mapPeopleWeek = mapPeopleWeek; }
        public int getMapShareWeek() { return mapShareWeek; }
        public void setMapShareWeek(int mapShareWeek) { this.mapShareWeek = mapShareWeek; }
        public List<Integer> getMapRand() { return mapRand; }
        public void setMapRand(List<Integer> mapRand) { this.mapRand = mapRand; }
        public List<Integer> getMapJoin() { return mapJoin; }
        public void setMapJoin(List<Integer> mapJoin) { this.mapJoin = mapJoin; }
        public List<Integer> getMapShare() { return mapShare; }
        public void setMapShare(List<Integer> mapShare) { this.mapShare = mapShare; }
        public List<Integer> getMapPeople() { return mapPeople; }
        public void setMapPeople(List<Integer> mapPeople) { this.mapPeople = mapPeople; }
        public List<String> getDateSort() { return dateSort; }
        public void setDateSort(List<String> dateSort) { this.dateSort = dateSort; }
    }
}
