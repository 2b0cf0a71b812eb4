/*
 * Holds one row of the per-school photo log: a school id, a date, a start and end time, and counts
 * of photos shot and uploaded. It is a plain bean of fields with getters and setters, plus a full
 * constructor for the database mapper.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity;

import java.io.Serializable;

/** Today's photo counts of one school on this phone (one row per school, greenDAO table SHOOT_PIC_LOGGING_DBENTITY). */
public class ShootPicLoggingDBEntity implements Serializable {
    /**
     * A boxed Long, so a new row can carry null until the database assigns its key.
     */
    private Long id;
    /**
     * The counters are independent ints, and nothing here keeps uploadNumb at or below shootNumb.
     */
    private int schoolId, shootNumb, uploadNumb;
    /**
     * Date and times are kept as strings, so their format is whatever the writer uses and any
     * comparison between them is textual.
     */
    private String dateTime, startTime, endTime;

    public ShootPicLoggingDBEntity() {
    }

    /**
     * The argument order differs from the field order: dateTime, startTime and endTime come before
     * the two counts, so positional calls must follow this signature.
     */
    public ShootPicLoggingDBEntity(Long id, int schoolId, String dateTime, String startTime, String endTime, int shootNumb, int uploadNumb) {
        this.id = id;
        this.schoolId = schoolId;
        this.dateTime = dateTime;
        this.startTime = startTime;
        this.endTime = endTime;
        this.shootNumb = shootNumb;
        this.uploadNumb = uploadNumb;
    }

    public Long getId() { return id; }
    public void setId(Long id) { this.id = id; }
    public int getSchoolId() { return schoolId; }
    public void setSchoolId(int schoolId) { this.schoolId = schoolId; }
    public String getDateTime() { return dateTime; }
    public void setDateTime(String dateTime) { this.dateTime = dateTime; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
    public int getShootNumb() { return shootNumb; }
    public void setShootNumb(int shootNumb) { this.shootNumb = shootNumb; }
    public int getUploadNumb() { return uploadNumb; }
    public void setUploadNumb(int uploadNumb) { this.uploadNumb = uploadNumb; }
}
