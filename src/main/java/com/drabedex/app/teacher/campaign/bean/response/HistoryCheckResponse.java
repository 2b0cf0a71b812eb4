/*
 * Holds a string code, a message and a DataBean that wraps one list of AListBean rows, each with
 * an id, a name, a start time and a check count. Readers go through getData().getAList(), so both
 * data and the list need null checks before iteration.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;
import java.util.List;

public class HistoryCheckResponse implements Serializable {
    private String code, msg;
    private DataBean data;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public static class DataBean implements Serializable {
        private List<AListBean> aList;
        public List<AListBean> getAList() { return aList; }
        public void setAList(List<AListBean> aList) { this.aList = aList; }
        public static class AListBean implements Serializable {
            /**
             * checkNumber is a primitive int, so a row without it reads 0, the same as a real
             * count of zero.
             */
            private int id, checkNumber;
            /**
             * startTime is text; sort rows by it only after parsing.
             */
            private String activityName, startTime;
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getActivityName() { return activityName; }
            public void setActivityName(String activityName) { this.activityName = activityName; }
            public String getStartTime() { return startTime; }
            public void setStartTime(String startTime) { this.startTime = startTime; }
            public int getCheckNumber() { return checkNumber; }
            public void setCheckNumber(int checkNumber) { this.checkNumber = checkNumber; }
        }
    }
}
