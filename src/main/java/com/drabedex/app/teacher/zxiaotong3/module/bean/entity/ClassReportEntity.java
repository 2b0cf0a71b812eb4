/*
 * Holds a class id and name as a serializable value that can be passed whole. It can be filled
 * either empty and then through the setters, or all at once through the two-argument constructor.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/** A class that has summary reports. */
public class ClassReportEntity implements Serializable {
    private int classId;
    private String className;

    public ClassReportEntity() { }
    public ClassReportEntity(int classId, String className) { this.classId = classId; this.className = className; }
    public int getClassId() { return classId; }
    public void setClassId(int classId) { this.classId = classId; }
    public String getClassName() { return className; }
    public void setClassName(String className) { this.className = className; }
}
