/*
 * Parsed response pairing one class with the list of its administrators; only an administrator's
 * deletion tick can change after parsing.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import java.util.List;

/** A class (aiClass) and its administrators (list). */
public class ClassAdminResponse extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private AiClassBean aiClass;
        private List<ListBean> list;

        public AiClassBean getAiClass() { return aiClass; }
        public List<ListBean> getList() { return list; }

        public static class AiClassBean {
            private int id;
            private String className;

            public int getId() { return id; }
            public String getClassName() { return className; }
        }

        /** An administrator; panDelete = ticked for deletion. */
        public static class ListBean {
            private int id;
            /**
             * The phone number is a String, so leading zeros and a plus sign are kept.
             */
            private String name, phone;
            /**
             * Starts false and lives on the item itself, so the current selection can be read back
             * by filtering list for entries with it set.
             */
            private boolean panDelete;

            public int getId() { return id; }
            public String getName() { return name; }
            public String getPhone() { return phone; }
            public boolean isPanDelete() { return panDelete; }
            public void setPanDelete(boolean panDelete) { this.panDelete = panDelete; }
        }
    }
}
