package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.util.List;

/**
 * A summary report: the header counts and period (time, startTime, endTime "yyyy-MM-dd HH:mm:ss"), attendance,
 * the focus curve (name = time, value = percent), its text, the top classes, and the favourite courses.
 */
public class ReportDetailsEntity {
    private int countAnalysisNum, classPushCount, countPushImgNum, countPushPersion, outAttendance, shouldAttendance, notAttendance;
    private String time, startTime, endTime;
    private List<ValueBean> curve, courses;
    private List<String> noDataClasses;
    private ReportCurveTextEntity curveText;
    private ReportStarEntity star;

    public int getCountAnalysisNum() { return countAnalysisNum; }
    public int getClassPushCount() { return classPushCount; }
    public int getCountPushImgNum() { return countPushImgNum; }
    public int getCountPushPersion() { return countPushPersion; }
    public int getOutAttendance() { return outAttendance; }
    public int getShouldAttendance() { return shouldAttendance; }
    public int getNotAttendance() { return notAttendance; }
    public String getTime() { return time; }
    public String getStartTime() { return startTime; }
    public String getEndTime() { return endTime; }
    public List<ValueBean> getCurve() { return curve; }
    public List<ValueBean> getCourses() { return courses; }
    public List<String> getNoDataClasses() { return noDataClasses; }
    public ReportCurveTextEntity getCurveText() { return curveText; }
    public ReportStarEntity getStar() { return star; }

    /** A named value. */
    public static class ValueBean {
        private String name;
        private float value;

        public String getName() { return name; }
        public float getValue() { return value; }
    }
}
