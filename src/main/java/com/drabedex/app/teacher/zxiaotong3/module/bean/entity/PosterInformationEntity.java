/*
 * Holds what an activity poster displays as a serializable value: text fields for name, times,
 * place, school and link, and two flags plus an amount for sharing. Each field has a plain getter
 * and setter.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/** What an activity poster shows: name, time, place, school, the share reward and the sign-up link. */
public class PosterInformationEntity implements Serializable {
    /**
     * Start and end times are strings; nothing here parses or orders them.
     */
    private String activityName, startTime, endTime, address, schoolName, shareUrl;
    /**
     * The share flag and the share amount are separate fields. The amount keeps its value even
     * when shareReduce is false, so readers should check the flag first.
     */
    private boolean shareReduce, onlineActivity;
    /**
     * A double, so amounts carry binary rounding; format it before showing it.
     */
    private double shareReduceMoney;

    public String getActivityName() { return activityName; }
    public void setActivityName(String activityName) { this.activityName = activityName; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getSchoolName() { return schoolName; }
    public void setSchoolName(String schoolName) { this.schoolName = schoolName; }
    public String getShareUrl() { return shareUrl; }
    public void setShareUrl(String shareUrl) { this.shareUrl = shareUrl; }
    public boolean isShareReduce() { return shareReduce; }
    public void setShareReduce(boolean shareReduce) { this.shareReduce = shareReduce; }
    public boolean isOnlineActivity() { return onlineActivity; }
    public void setOnlineActivity(boolean onlineActivity) { this.onlineActivity = onlineActivity; }
    public double getShareReduceMoney() { return shareReduceMoney; }
    public void setShareReduceMoney(double shareReduceMoney) { this.shareReduceMoney = shareReduceMoney; }
}
