/*
 * Describes one institution for the AI home. It combines server codes for edition, certification
 * and administrator role with a local selection flag and nested class and administrator records.
 * getSchoolTypeText is the only derived value: it turns the edition code into its label. The
 * nested ClassDto and SuperAdminDto are Serializable too, so the whole object graph can be
 * serialized.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;
import java.util.List;

/**
 * An institution of the AI home. schoolType 0 = AI not opened, 1 体验版, 2 正式版, 3 企业版; tag 4 = certified;
 * adminType 0 = admin, 1 / -1 = not admin; isExperience 1 = may use the experience class.
 */
public class AiSchoolEntity implements Serializable {
    /**
     * Not one of the server codes listed above. It starts false and changes only through
     * setChoose.
     */
    private boolean isChoose;
    private int mySchoolId;
    private String mySchoolName;
    private String schoolImg;
    /**
     * Boxed so that a missing edition stays null, and getSchoolTypeText treats null like an
     * unknown code.
     */
    private Integer schoolType;
    private int tag;
    /**
     * Also boxed, so callers must check for null before comparing it with an int. Otherwise
     * unboxing a missing value throws a NullPointerException.
     */
    private Integer adminType;
    private int isExperience;
    private int payType;
    /**
     * Both class fields share the ClassDto type, and either one may be null when unset.
     */
    private ClassDto experienceClassDto;
    private ClassDto trialClass;
    private SuperAdminDto superAdminDto;
    /**
     * The single superAdminDto and this list are set independently, and nothing keeps them
     * consistent with each other.
     */
    private List<SuperAdminDto> superAdminDtoList;

    public boolean isChoose() { return isChoose; }
    public void setChoose(boolean choose) { isChoose = choose; }
    public int getMySchoolId() { return mySchoolId; }
    public void setMySchoolId(int mySchoolId) { this.mySchoolId = mySchoolId; }
    public String getMySchoolName() { return mySchoolName; }
    public void setMySchoolName(String mySchoolName) { this.mySchoolName = mySchoolName; }
    public String getSchoolImg() { return schoolImg; }
    public void setSchoolImg(String schoolImg) { this.schoolImg = schoolImg; }
    public Integer getSchoolType() { return schoolType; }
    public void setSchoolType(Integer schoolType) { this.schoolType = schoolType; }

    /** The edition's name, as the AI home labels it. */
    public String getSchoolTypeText() {
        // Null is handled first, because switching on a null Integer would throw a
        // NullPointerException while unboxing.
        if (schoolType == null) return "其它";
        // Only codes 1 to 3 get edition names. Code 0 (AI not opened) and any other value fall
        // through to 其它, so schoolType 0 returns "其它".
        switch (schoolType) {
            case 1: return "体验版";
            case 2: return "正式版";
            case 3: return "企业版";
            default: return "其它";
        }
    }

    public int getTag() { return tag; }
    public void setTag(int tag) { this.tag = tag; }
    public Integer getAdminType() { return adminType; }
    public void setAdminType(Integer adminType) { this.adminType = adminType; }
    public int getIsExperience() { return isExperience; }
    public void setIsExperience(int isExperience) { this.isExperience = isExperience; }
    public int getPayType() { return payType; }
    public void setPayType(int payType) { this.payType = payType; }
    public ClassDto getExperienceClassDto() { return experienceClassDto; }
    public void setExperienceClassDto(ClassDto experienceClassDto) { this.experienceClassDto = experienceClassDto; }
    public ClassDto getTrialClass() { return trialClass; }
    public void setTrialClass(ClassDto trialClass) { this.trialClass = trialClass; }
    public SuperAdminDto getSuperAdminDto() { return superAdminDto; }
    public void setSuperAdminDto(SuperAdminDto superAdminDto) { this.superAdminDto = superAdminDto; }
    public List<SuperAdminDto> getSuperAdminDtoList() { return superAdminDtoList; }
    public void setSuperAdminDtoList(List<SuperAdminDto> superAdminDtoList) { this.superAdminDtoList = superAdminDtoList; }

    /** An experience or trial class; classReadRecord 0 = has unread data. */
    public static class ClassDto implements Serializable {
        private int id;
        private String name;
        /**
         * A plain int, so a value that was never set reads as 0, which the class comment defines
         * as having unread data.
         */
        private int classReadRecord;

        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public int getClassReadRecord() { return classReadRecord; }
        public void setClassReadRecord(int classReadRecord) { this.classReadRecord = classReadRecord; }
    }

    /**
     * Holds only an administrator's display name and avatar image address.
     */
    public static class SuperAdminDto implements Serializable {
        private String nickName;
        private String imgUrl;

        public String getNickName() { return nickName; }
        public void setNickName(String nickName) { this.nickName = nickName; }
        public String getImgUrl() { return imgUrl; }
        public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    }
}
