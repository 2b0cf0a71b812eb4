/*
 * Holds an institution's profile page in one DataBean: the user's relation to it, its grade,
 * promotional photo URLs, showcase posts, a details record and a badge record. The three record
 * types are declared on the response class rather than inside DataBean. DataBean and all three
 * records implement Serializable, so the profile can be serialized as one tree.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An institution's profile. isIndustryJoin: 1 = the user is a member, 3 = a join request is pending;
 * administrator 1 = the user manages it; slideshowDto = its promotional photos; onLookerList = its showcase posts.
 */
public class SchoolDetailResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean implements Serializable {
        /**
         * These default to 0 when unset. That value matches neither 1 nor 3, so tests for
         * membership, a pending request or administrator rights all come out false.
         */
        private int isIndustryJoin, administrator, schoolGrade;
        /**
         * Both lists start empty, so an absent value still gives a list that can be iterated
         * without a null check.
         */
        private List<String> slideshowDto = new ArrayList<>();
        private List<OnLookerListBean> onLookerList = new ArrayList<>();
        /**
         * Unlike the lists, these two records have no default and stay null unless set. Check them
         * before reading tag, badge states or any detail field.
         */
        private SchoolDetailsBean schoolDetails;
        private SchoolBadgeBean schoolBadge;

        public int getIsIndustryJoin() { return isIndustryJoin; }
        public int getAdministrator() { return administrator; }
        public int getSchoolGrade() { return schoolGrade; }
        public List<String> getSlideshowDto() { return slideshowDto; }
        public List<OnLookerListBean> getOnLookerList() { return onLookerList; }
        public SchoolDetailsBean getSchoolDetails() { return schoolDetails; }
        public SchoolBadgeBean getSchoolBadge() { return schoolBadge; }
    }

    /** tag 4 = certified: joining then needs the administrator's approval. */
    public static class SchoolDetailsBean implements Serializable {
        /**
         * mySchoolId is the institution's int key. Per the class comment, only tag 4 is singled
         * out.
         */
        private int mySchoolId, tag;
        private String mySchoolImage1, mySchoolName, mySchoolContent, mySchoolAddress, mySchoolAddressDetailed, mySchoolPhone,
                mySchoolUnitSize, schoolCode;

        public int getMySchoolId() { return mySchoolId; }
        public int getTag() { return tag; }
        public String getMySchoolImage1() { return mySchoolImage1; }
        public String getMySchoolName() { return mySchoolName; }
        public String getMySchoolContent() { return mySchoolContent; }
        public String getMySchoolAddress() { return mySchoolAddress; }
        public String getMySchoolAddressDetailed() { return mySchoolAddressDetailed; }
        public String getMySchoolPhone() { return mySchoolPhone; }
        public String getMySchoolUnitSize() { return mySchoolUnitSize; }
        public String getSchoolCode() { return schoolCode; }
        /**
         * schoolCode is the only field in this record with a setter, so it can be replaced after
         * loading while every other field keeps the value it was given.
         */
        public void setSchoolCode(String schoolCode) { this.schoolCode = schoolCode; }
    }

    /** certificationState 4 = certified, activityStatu 1 = active (has a level), activateCodeStatus 1 = AI activated. */
    public static class SchoolBadgeBean implements Serializable {
        /**
         * All three default to 0, which matches none of the values named above. An unset badge
         * therefore reads as not certified, not active and not activated.
         */
        private int certificationState, activityStatu, activateCodeStatus;

        public int getCertificationState() { return certificationState; }
        public int getActivityStatu() { return activityStatu; }
        public int getActivateCodeStatus() { return activateCodeStatus; }
    }

    /** A showcase post ("秀一秀") of the institution. */
    public static class OnLookerListBean implements Serializable {
        /**
         * id identifies the post. The name and cover strings have no default and may be null.
         */
        private int id;
        private String activityName, activityCover;

        public int getId() { return id; }
        public String getActivityName() { return activityName; }
        public String getActivityCover() { return activityCover; }
    }
}
