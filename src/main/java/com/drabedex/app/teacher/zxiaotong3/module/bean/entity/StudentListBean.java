package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/**
 * A student in a day's screening list: isImg 1 = has photos; userType 1 = VIP, -1 = ordinary;
 * type 1 = sent, 2 / -1 = not sent; pushWay 2 = pushed as pictures.
 */
public class StudentListBean implements Serializable {
    private int id, isImg, userType, type, pushWay, classId;
    private String studentName, viewDate;

    public int getClassId() { return classId; }
    public void setClassId(int classId) { this.classId = classId; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getStudentName() { return studentName; }
    public void setStudentName(String studentName) { this.studentName = studentName; }
    public String getViewDate() { return viewDate; }
    public void setViewDate(String viewDate) { this.viewDate = viewDate; }
    public int getIsImg() { return isImg; }
    public int getUserType() { return userType; }
    public int getType() { return type; }
    public int getPushWay() { return pushWay; }
}
