/*
 * Holds one row of a user's activity list, read from
 * ActivityActivityFindByUserIdResponse.DataBean.activityVoList, as plain fields with getters and
 * setters. Unlike most beans here it does not implement Serializable.
 */
package com.drabedex.app.teacher.campaign.bean.entity;

/** An activity of the teacher's: activityStatus 1 = not published; activitySign 4 = made with AI. Times "yyyy-MM-dd HH:mm:ss". */
public class CampaignOngingEntity {
    private int id;
    private int activityStatus;
    /**
     * Boxed Integer, so it stays null when the reply omits it. Compare with equals, or unbox only
     * after a null check, because unboxing null throws NullPointerException.
     */
    private Integer activitySign;
    private String activityImg;
    private String activityName;
    /**
     * Both times stay unparsed text. Comparing two of them as plain strings agrees with time order
     * only while both follow the same fixed-width pattern.
     */
    private String startTime;
    private String endTime;
    /**
     * A primitive, so a missing count reads 0 rather than null.
     */
    private int haveSignNumber;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getActivityStatus() { return activityStatus; }
    public void setActivityStatus(int activityStatus) { this.activityStatus = activityStatus; }
    public Integer getActivitySign() { return activitySign; }
    public void setActivitySign(Integer activitySign) { this.activitySign = activitySign; }
    public String getActivityImg() { return activityImg; }
    public void setActivityImg(String activityImg) { this.activityImg = activityImg; }
    public String getActivityName() { return activityName; }
    public void setActivityName(String activityName) { this.activityName = activityName; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public int getHaveSignNumber() { return haveSignNumber; }
    public void setHaveSignNumber(int haveSignNumber) { this.haveSignNumber = haveSignNumber; }
}
