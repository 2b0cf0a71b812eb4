/*
 * Holds one course slot of a class timetable: the class, the slot's own id, the weekday and the
 * curriculum it belongs to, plus a name and a time range. It is serializable so a slot can be
 * handed on whole.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/** A course of a class timetable: weekday 1 (Monday) .. 7, start and end time "HH:mm". */
public class CourseEntity implements Serializable {
    /**
     * Nothing checks week, so a value outside 1..7 is stored exactly as given.
     */
    private int classId, id, week, curriculumId;
    /**
     * Times stay plain strings and nothing here parses or compares them, so any ordering of start
     * and end is left to whoever reads them.
     */
    private String courseName, startTime, endTime;

    public CourseEntity() { }

    /**
     * Leaves courseName, startTime and endTime null; set them through the setters before anything
     * reads them.
     */
    public CourseEntity(int classId, int id, int week, int curriculumId) {
        this.classId = classId;
        this.id = id;
        this.week = week;
        this.curriculumId = curriculumId;
    }

    public int getClassId() { return classId; }
    public void setClassId(int classId) { this.classId = classId; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public int getWeek() { return week; }
    public void setWeek(int week) { this.week = week; }
    public int getCurriculumId() { return curriculumId; }
    public void setCurriculumId(int curriculumId) { this.curriculumId = curriculumId; }
    public String getCourseName() { return courseName; }
    public void setCourseName(String courseName) { this.courseName = courseName; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public String getEndTime() { return endTime; }
    public void setEndTime(String endTime) { this.endTime = endTime; }
}
