package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

/** A safety alert of a school: the child (faceId, name), class, what happened, photo and time. */
public class SchoolSafeEntity {
    private int classId;
    private String className, faceId, studentName, content, imgUrl, createTime;

    public int getClassId() { return classId; }
    public String getClassName() { return className; }
    public String getFaceId() { return faceId; }
    public String getStudentName() { return studentName; }
    public String getContent() { return content; }
    public String getImgUrl() { return imgUrl; }
    public String getCreateTime() { return createTime; }
}
