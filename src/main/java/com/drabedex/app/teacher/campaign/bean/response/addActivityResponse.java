/*
 * Serializable result of adding an activity, shaped like the update result: an int code, a
 * message, and a data object with the activity's id.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;

public class addActivityResponse implements Serializable {
    private int code;
    private String msg;
    private DataBean data;
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    /**
     * activityId defaults to 0 if never set, so 0 cannot be told apart from an absent id.
     */
    public static class DataBean implements Serializable {
        private int activityId;
        public int getActivityId() { return activityId; }
        public void setActivityId(int activityId) { this.activityId = activityId; }
    }
}
