/*
 * Holds one institution of the home tab as a serializable value: identity, codes, counts, role
 * values and a picture address. The chosen flag marks which entry is on screen.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/** An institution of the home tab. tag 4 = certified; adminType -1 = visitor; isChoose = the one shown. */
public class HomeSchoolEntity implements Serializable {
    /**
     * The getter is isChoose and the setter is setChoose, not setIsChoose.
     */
    private boolean isChoose;
    private int id;
    private String name;
    private int tag;
    private String schoolCode;
    /**
     * An int that defaults to 0 when never set.
     */
    private int noReadReportNum;
    /**
     * adminType, experienceAdmin and cameraStatus are Integer, so an unset value is null rather
     * than 0. Comparing one with an int or assigning it to an int unboxes it and throws
     * NullPointerException when it is null.
     */
    private Integer adminType;
    private Integer experienceAdmin;
    private int userRole;
    private String mySchoolImage1;
    private int schoolType;
    private int schoolGrade;
    private int notAudit;
    /**
     * A second id and name besides id and name. Nothing here keeps them in step, so callers must
     * pick the right pair.
     */
    private int mySchoolId;
    private String mySchoolName;
    private Integer cameraStatus;

    public boolean isChoose() { return isChoose; }
    public void setChoose(boolean choose) { isChoose = choose; }
    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public int getTag() { return tag; }
    public void setTag(int tag) { this.tag = tag; }
    public String getSchoolCode() { return schoolCode; }
    public void setSchoolCode(String schoolCode) { this.schoolCode = schoolCode; }
    public int getNoReadReportNum() { return noReadReportNum; }
    public void setNoReadReportNum(int noReadReportNum) { this.noReadReportNum = noReadReportNum; }
    public Integer getAdminType() { return adminType; }
    public void setAdminType(Integer adminType) { this.adminType = adminType; }
    public Integer getExperienceAdmin() { return experienceAdmin; }
    public void setExperienceAdmin(Integer experienceAdmin) { this.experienceAdmin = experienceAdmin; }
    public int getUserRole() { return userRole; }
    public void setUserRole(int userRole) { this.userRole = userRole; }
    /** The logo: the school's first image. */
    public String getImage() { return mySchoolImage1; }
    /**
     * Returns the same field as getImage, so both always agree.
     */
    public String getMySchoolImage1() { return mySchoolImage1; }
    public void setMySchoolImage1(String mySchoolImage1) { this.mySchoolImage1 = mySchoolImage1; }
    public int getSchoolType() { return schoolType; }
    public void setSchoolType(int schoolType) { this.schoolType = schoolType; }
    public int getSchoolGrade() { return schoolGrade; }
    public void setSchoolGrade(int schoolGrade) { this.schoolGrade = schoolGrade; }
    public int getNotAudit() { return notAudit; }
    public void setNotAudit(int notAudit) { this.notAudit = notAudit; }
    public int getMySchoolId() { return mySchoolId; }
    public void setMySchoolId(int mySchoolId) { this.mySchoolId = mySchoolId; }
    public String getMySchoolName() { return mySchoolName; }
    public void setMySchoolName(String mySchoolName) { this.mySchoolName = mySchoolName; }
    public Integer getCameraStatus() { return cameraStatus; }
    public void setCameraStatus(Integer cameraStatus) { this.cameraStatus = cameraStatus; }
}
