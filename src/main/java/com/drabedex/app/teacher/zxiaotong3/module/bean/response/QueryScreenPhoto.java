/*
 * Lists the classes of a day's expression screening, where each row keeps its server id and class
 * name plus a local expanded flag.
 */
package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import java.util.List;

/** The classes of a day's expression screening; open = the row is expanded on screen. */
public class QueryScreenPhoto extends BaseResponse {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() { return list; }

        public static class ListBean {
            private int id;
            private String className;
            /**
             * open is the only field with a setter, so it is the one value that can change after
             * loading. It defaults to false.
             */
            private boolean open;

            public int getId() { return id; }
            public String getClassName() { return className; }
            public boolean isOpen() { return open; }
            public void setOpen(boolean open) { this.open = open; }
        }
    }
}
