/*
 * An int code, a message and a DataBean describing one checked entry: activity name, person name,
 * phone, join and check times as text, and a count.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;

/** Result of a ticket check. */
public class QrcodeyanzResponse implements Serializable {
    /**
     * The code is an int here while most replies in this package use a String, so comparisons must
     * match the type.
     */
    private int code;
    private String msg;
    private DataBean data;
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    public static class DataBean implements Serializable {
        private String activityName, name, phone, joinTime, checkTime;
        /**
         * joinNumber is an int here but a String in FindTackActivityDetailsResponse, so moving
         * values between them needs conversion.
         */
        private int joinNumber;
        public String getActivityName() { return activityName; }
        public void setActivityName(String activityName) { this.activityName = activityName; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getPhone() { return phone; }
        public void setPhone(String phone) { this.phone = phone; }
        public int getJoinNumber() { return joinNumber; }
        public void setJoinNumber(int joinNumber) { this.joinNumber = joinNumber; }
        public String getJoinTime() { return joinTime; }
        public void setJoinTime(String joinTime) { this.joinTime = joinTime; }
        public String getCheckTime() { return checkTime; }
        public void setCheckTime(String checkTime) { this.checkTime = checkTime; }
    }
}
