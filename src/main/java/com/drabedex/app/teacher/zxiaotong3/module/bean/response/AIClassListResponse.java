/*
 * Parsed response for the AI class list, in which data groups a page of classes, the experience
 * class block, an admin flag and a trial class. One ListBean shape (id, schoolId, className) is
 * used for the paged entries, the trial class and the experience class, so code that handles one
 * of them handles all three.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import java.util.List;

/** A page of a school's AI classes (pageInfo: pages, list), the activity-experience class with its admins, and the trial class. */
public class AIClassListResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private PageInfoBean pageInfo;
        private ActivityAiClassBean activityAiClass;
        private int experienceAdmin;
        /**
         * Uses the page-entry type, so a trial class has the same id, school id and name fields as
         * any listed class.
         */
        private PageInfoBean.ListBean trialClass;

        public PageInfoBean getPageInfo() { return pageInfo; }
        public ActivityAiClassBean getActivityAiClass() { return activityAiClass; }
        /** 1 = the teacher administers the experience class. */
        public int getExperienceAdmin() { return experienceAdmin; }
        public PageInfoBean.ListBean getTrialClass() { return trialClass; }

        public static class PageInfoBean {
            /**
             * Total number of pages, not of classes; list holds only the current page.
             */
            private int pages;
            private List<ListBean> list;

            public int getPages() { return pages; }
            public List<ListBean> getList() { return list; }

            public static class ListBean {
                private int id, schoolId;
                private String className;

                public int getId() { return id; }
                /**
                 * Unlike the rest of the response, entries have setters, so their id, school and
                 * name can be changed after parsing.
                 */
                public void setId(int id) { this.id = id; }
                public int getSchoolId() { return schoolId; }
                public void setSchoolId(int schoolId) { this.schoolId = schoolId; }
                public String getClassName() { return className; }
                public void setClassName(String className) { this.className = className; }
            }
        }

        public static class ActivityAiClassBean {
            private PageInfoBean.ListBean aiClass;
            private List<AiAdminsBean> aiAdmins;
            /**
             * Image address kept as a plain string; nothing here checks or loads it.
             */
            private String weixinAppletsImg;

            public PageInfoBean.ListBean getAiClass() { return aiClass; }
            public List<AiAdminsBean> getAiAdmins() { return aiAdmins; }
            public String getWeixinAppletsImg() { return weixinAppletsImg; }

            public static class AiAdminsBean {
                private int sysUserId, schoolId;
                private String name, headImg;

                public int getSysUserId() { return sysUserId; }
                public int getSchoolId() { return schoolId; }
                public String getName() { return name; }
                public String getHeadImg() { return headImg; }
            }
        }
    }
}
