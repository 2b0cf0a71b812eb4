package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** A student's attendance in a month: days arrived and days the class met. */
public class MonthSignInEntity {
    private String studentName;
    private int arriveDays, shouldDays;

    public String getStudentName() { return studentName; }
    public int getArriveDays() { return arriveDays; }
    public int getShouldDays() { return shouldDays; }
}
