/*
 * A plain Serializable bean carrying one activity's details to the promotion pages. It holds the
 * name, time range, address, school, image and description, a share-reduction flag with its
 * amount, an online flag and a poster id. Each getter returns its field unchanged and each setter
 * only assigns it, with no checks or conversion.
 */
package com.drabedex.app.teacher.campaign.bean.entity;

import java.io.Serializable;

/** Activity data for the promotion (share) pages. */
public class ActivityActionResponseEntity implements Serializable {
    /**
     * These default to 0 until set; isShareReduce and isOnlineActivity are stored as ints rather
     * than booleans.
     */
    private int id, isShareReduce, isOnlineActivity, posterId;
    /**
     * Times are kept as plain strings, not parsed dates, so any format handling falls to the code
     * that reads them. Every string stays null until set.
     */
    private String activityName, startTime, endTime, activityAddress, schoolName, activityImg, activityDescription;
    /**
     * A double amount that defaults to 0.0 when unset.
     */
    private double shareReduceMoney;
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getActivityName() { return activityName; }
    public void setActivityName(String activityName) { this.activityName = activityName; }
    public int getIsShareReduce() { return isShareReduce; }
    public void setIsShareReduce(int isShareReduce) { this.isShareReduce = isShareReduce; }
    public double getShareReduceMoney() { return shareReduceMoney; }
    public void setShareReduceMoney(double shareReduceMoney) { this.shareReduceMoney = shareReduceMoney; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public String getActivityAddress() { return activityAddress; }
    public void setActivityAddress(String activityAddress) { this.activityAddress = activityAddress; }
    public int getIsOnlineActivity() { return isOnlineActivity; }
    public void setIsOnlineActivity(int isOnlineActivity) { this.isOnlineActivity = isOnlineActivity; }
    public String getSchoolName() { return schoolName; }
    public void setSchoolName(String schoolName) { this.schoolName = schoolName; }
    public int getPosterId() { return posterId; }
    public void setPosterId(int posterId) { this.posterId = posterId; }
    public String getActivityImg() { return activityImg; }
    public void setActivityImg(String activityImg) { this.activityImg = activityImg; }
    public String getActivityDescription() { return activityDescription; }
    public void setActivityDescription(String activityDescription) { this.activityDescription = activityDescription; }
}
