/*
 * Describes the push-detail payload down to ListBean, the one level that holds values. A ListBean
 * can come from the server or be built locally with the four-argument constructor, for a screen
 * that needs a class, day and child.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import java.io.Serializable;

/** Push details; ListBean = the class, day ("yyyy-MM-dd") and child that a screening or "sent" screen is about. */
public class PushDetailResponse extends BaseResponse {
    public static class DataBean {
        public static class PageInfoBean {
            /**
             * Only ListBean implements Serializable. As a static nested class it does not need the
             * enclosing classes to be serializable as well.
             */
            public static class ListBean implements Serializable {
                private int classId, id;
                private String childName, type, viewDate;

                /**
                 * Once the four-argument constructor exists, this explicit no-argument one is what
                 * keeps new ListBean() compiling.
                 */
                public ListBean() {
                }

                /**
                 * Fills everything except id, which stays 0. Within this class, type is set only
                 * here, since it has a getter but no setter.
                 */
                public ListBean(int classId, String childName, String type, String viewDate) {
                    this.classId = classId;
                    this.childName = childName;
                    this.type = type;
                    this.viewDate = viewDate;
                }

                public int getClassId() { return classId; }
                public void setClassId(int classId) { this.classId = classId; }
                public int getId() { return id; }
                public void setId(int id) { this.id = id; }
                public String getChildName() { return childName; }
                public void setChildName(String childName) { this.childName = childName; }
                public String getType() { return type; }
                public String getViewDate() { return viewDate; }
                public void setViewDate(String viewDate) { this.viewDate = viewDate; }
            }
        }
    }
}
