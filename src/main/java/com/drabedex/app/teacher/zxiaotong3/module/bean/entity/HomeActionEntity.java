/*
 * Holds one activity card's id, name, age range, start time and image address, each with a plain
 * getter and setter and no checks.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** A training preview or industry meeting of the home tab. startTime "yyyy-MM-dd HH:mm:ss". */
public class HomeActionEntity {
    private int id;
    private String activityName;
    private String joinAge;
    /**
     * Kept as text in the stated format; nothing here turns it into a date.
     */
    private String startTime;
    private String activityImage;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getActivityName() { return activityName; }
    public void setActivityName(String activityName) { this.activityName = activityName; }
    public String getJoinAge() { return joinAge; }
    public void setJoinAge(String joinAge) { this.joinAge = joinAge; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getActivityImage() { return activityImage; }
    public void setActivityImage(String activityImage) { this.activityImage = activityImage; }
}
