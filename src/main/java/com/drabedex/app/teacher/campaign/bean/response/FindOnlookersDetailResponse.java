/*
 * Carries a reply with a string code, a message and one DataBean that pairs an
 * ActivityOnlookersBean with an ActivityDTOBean. Each level is a plain holder reached through
 * getData and then the inner getters, so a reader must null-check data and each inner bean before
 * reading their fields. Every nested class is Serializable so the whole tree can go through Java
 * serialization.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;

public class FindOnlookersDetailResponse implements Serializable {
    private String code, msg;
    private DataBean data;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }
    /**
     * Either inner bean may be null; nothing here requires both to be present.
     */
    public static class DataBean implements Serializable {
        private ActivityOnlookersBean activityOnlookers;
        private ActivityDTOBean activityDTO;
        public ActivityOnlookersBean getActivityOnlookers() { return activityOnlookers; }
        public void setActivityOnlookers(ActivityOnlookersBean activityOnlookers) { this.activityOnlookers = activityOnlookers; }
        public ActivityDTOBean getActivityDTO() { return activityDTO; }
        public void setActivityDTO(ActivityDTOBean activityDTO) { this.activityDTO = activityDTO; }
        public static class ActivityOnlookersBean implements Serializable {
            /**
             * The primitive id reads 0 when never set, so an unset id can't be told apart from a
             * real 0.
             */
            private int id;
            private String activityName, activityCover, activityOriginalImage;
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getActivityName() { return activityName; }
            public void setActivityName(String activityName) { this.activityName = activityName; }
            public String getActivityCover() { return activityCover; }
            public void setActivityCover(String activityCover) { this.activityCover = activityCover; }
            public String getActivityOriginalImage() { return activityOriginalImage; }
            public void setActivityOriginalImage(String activityOriginalImage) { this.activityOriginalImage = activityOriginalImage; }
        }
        public static class ActivityDTOBean implements Serializable {
            /**
             * This id sits on a separate object from ActivityOnlookersBean's id; the two are not
             * linked in this class.
             */
            private int id;
            private String schoolName;
            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getSchoolName() { return schoolName; }
            public void setSchoolName(String schoolName) { this.schoolName = schoolName; }
        }
    }
}
