package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** The focus curve in words: the average focus (percent) and the times of the highest and lowest focus. */
public class ReportCurveTextEntity {
    private float average;
    private String highest, lowest;

    public float getAverage() { return average; }
    public String getHighest() { return highest; }
    public String getLowest() { return lowest; }
}
