/*
 * Serializable holder for a response body: a string status code and message, then a list of day
 * entries. Each day carries its own totals and a finer list of time slots. The class holds only
 * plain getters and setters, so it neither validates nor sums anything, and no code here ties a
 * day's totals to the sum of its slots.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;
import java.util.List;

/** Per-day browse and sign-up counts of an activity, by time of day. */
public class QueryAnalysisResponse implements Serializable {
    private String code, msg;
    /**
     * Left null until setData is called; callers should check before looping.
     */
    private List<DataBean> data;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }
    /**
     * One day entry; date is kept as the text received and is not parsed here.
     */
    public static class DataBean implements Serializable {
        private String date;
        private int browseNum, signNum;
        private List<TimeBean> timeList;
        public String getDate() { return date; }
        public void setDate(String date) { this.date = date; }
        public int getBrowseNum() { return browseNum; }
        public void setBrowseNum(int browseNum) { this.browseNum = browseNum; }
        public int getSignNum() { return signNum; }
        public void setSignNum(int signNum) { this.signNum = signNum; }
        public List<TimeBean> getTimeList() { return timeList; }
        public void setTimeList(List<TimeBean> timeList) { this.timeList = timeList; }
        /**
         * One time slot within the day, named by its time text, with its own browse and sign-up
         * counts.
         */
        public static class TimeBean implements Serializable {
            private String time;
            private int browseNum, signNum;
            public String getTime() { return time; }
            public void setTime(String time) { this.time = time; }
            public int getBrowseNum() { return browseNum; }
            public void setBrowseNum(int browseNum) { this.browseNum = browseNum; }
            public int getSignNum() { return signNum; }
            public void setSignNum(int signNum) { this.signNum = signNum; }
        }
    }
}
