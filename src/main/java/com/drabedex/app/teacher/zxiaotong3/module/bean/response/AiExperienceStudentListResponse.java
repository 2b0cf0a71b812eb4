/*
 * Serializable response for one experience class: data carries the class name, time and applet
 * image, the days with data, the class's activities and the students who joined. Every level, from
 * the response down to each student, implements Serializable and has setters, so the whole tree
 * can go into a Bundle or Intent and be edited afterwards, for example to change a student's push
 * status.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import java.io.Serializable;
import java.util.List;

/** Students of an AI experience class for one activity and day, with the class's activities and active days. */
public class AiExperienceStudentListResponse extends BaseResponse implements Serializable {
    /**
     * BaseResponse itself is not Serializable, so its code and msg are left out of Java
     * serialization and come back as 0 and null after deserializing; only data and what it holds
     * travel.
     */
    private DataBean data;

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    public static class DataBean implements Serializable {
        private String className, time, weixinAppletsImg;
        /** Days with data, "yyyy-MM-dd". */
        private List<String> days;
        /**
         * Each activity pairs an id with a name, but students carry only the name, so linking a
         * student to an activity means comparing activityName strings.
         */
        private List<ActivityActivitiesBean> activityActivities;
        private List<ActivityJoinStudentVosBean> activityJoinStudentVos;

        public String getClassName() { return className; }
        public void setClassName(String className) { this.className = className; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
        public String getWeixinAppletsImg() { return weixinAppletsImg; }
        public void setWeixinAppletsImg(String weixinAppletsImg) { this.weixinAppletsImg = weixinAppletsImg; }
        public List<String> getDays() { return days; }
        public void setDays(List<String> days) { this.days = days; }
        public List<ActivityActivitiesBean> getActivityActivities() { return activityActivities; }
        public void setActivityActivities(List<ActivityActivitiesBean> activityActivities) { this.activityActivities = activityActivities; }
        public List<ActivityJoinStudentVosBean> getActivityJoinStudentVos() { return activityJoinStudentVos; }
        public void setActivityJoinStudentVos(List<ActivityJoinStudentVosBean> activityJoinStudentVos) { this.activityJoinStudentVos = activityJoinStudentVos; }

        public static class ActivityActivitiesBean implements Serializable {
            private int id;
            private String activityName;

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public String getActivityName() { return activityName; }
            public void setActivityName(String activityName) { this.activityName = activityName; }
        }

        /** pushStatus 0 = not sent yet. */
        public static class ActivityJoinStudentVosBean implements Serializable {
            private int studentId, pushStatus;
            private String studentName, activityName;

            public int getStudentId() { return studentId; }
            public void setStudentId(int studentId) { this.studentId = studentId; }
            public int getPushStatus() { return pushStatus; }
            /**
             * Writable, so the status can be changed in place after parsing, for example away from
             * 0 once a push has been made.
             */
            public void setPushStatus(int pushStatus) { this.pushStatus = pushStatus; }
            public String getStudentName() { return studentName; }
            public void setStudentName(String studentName) { this.studentName = studentName; }
            public String getActivityName() { return activityName; }
            public void setActivityName(String activityName) { this.activityName = activityName; }
        }
    }
}
