/*
 * Parsed response listing a school's classes; each entry is Serializable and mutable, and can also
 * be built by hand.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import java.io.Serializable;
import java.util.List;

/** The AI classes of a school. */
public class ClassManagerShouResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        /** A class: id, name and its school. */
        public static class ListBean implements Serializable {
            private int id, schoolId;
            private String className;

            /**
             * A class that declares any constructor gets no default one, so without this only the
             * id-and-name form would remain.
             */
            public ListBean() { }

            /**
             * schoolId is not set here and stays 0 until setSchoolId is called.
             */
            public ListBean(int id, String className) {
                this.id = id;
                this.className = className;
            }

            public int getId() { return id; }
            public void setId(int id) { this.id = id; }
            public int getSchoolId() { return schoolId; }
            public void setSchoolId(int schoolId) { this.schoolId = schoolId; }
            public String getClassName() { return className; }
            public void setClassName(String className) { this.className = className; }
        }
    }
}
