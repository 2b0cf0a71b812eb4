/*
 * Mutable, serializable record of a school's daily schedule: arrival and leaving times, with a
 * start and an end for breakfast, lunch, the lunch nap and dinner.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/** A day's timeline of a school, each time "HH:mm" ("" = not set). */
public class TimeLineBeanEntity implements Serializable {
    /**
     * Every time starts as the empty string rather than null, so a new object can be read and
     * compared with equals without a null check. That holds only until a setter stores null, since
     * none of them check.
     */
    private String arriveTime = "", breakfastTimeSt = "", breakfastTimeEn = "", lunchTimeSt = "", lunchTimeEn = "", lunchSleepTimeSt = "",
            lunchSleepTimeEn = "", dinnerTimeSt = "", dinnerTimeEn = "", leaveTime = "";

    public String getArriveTime() { return arriveTime; }
    public void setArriveTime(String arriveTime) { this.arriveTime = arriveTime; }
    public String getBreakfastTimeSt() { return breakfastTimeSt; }
    /**
     * Setters store the text as given, without checking the HH:mm form.
     */
    public void setBreakfastTimeSt(String s) { this.breakfastTimeSt = s; }
    public String getBreakfastTimeEn() { return breakfastTimeEn; }
    public void setBreakfastTimeEn(String s) { this.breakfastTimeEn = s; }
    public String getLunchTimeSt() { return lunchTimeSt; }
    public void setLunchTimeSt(String s) { this.lunchTimeSt = s; }
    public String getLunchTimeEn() { return lunchTimeEn; }
    public void setLunchTimeEn(String s) { this.lunchTimeEn = s; }
    public String getLunchSleepTimeSt() { return lunchSleepTimeSt; }
    public void setLunchSleepTimeSt(String s) { this.lunchSleepTimeSt = s; }
    public String getLunchSleepTimeEn() { return lunchSleepTimeEn; }
    public void setLunchSleepTimeEn(String s) { this.lunchSleepTimeEn = s; }
    public String getDinnerTimeSt() { return dinnerTimeSt; }
    public void setDinnerTimeSt(String s) { this.dinnerTimeSt = s; }
    public String getDinnerTimeEn() { return dinnerTimeEn; }
    public void setDinnerTimeEn(String s) { this.dinnerTimeEn = s; }
    public String getLeaveTime() { return leaveTime; }
    public void setLeaveTime(String leaveTime) { this.leaveTime = leaveTime; }
}
