package com.drabedex.app.teacher.read.bean;

import java.util.List;

/** Comments of an article (Urls.READ_COMMENT), each with its text and writer; also the answer (code, msg) of sending one. */
public class ReadCommentBean {
    private String code, msg;
    private List<DataBean> data;

    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String comments;
        private UserBean user;

        public String getComments() { return comments; }
        public UserBean getUser() { return user; }
    }

    public static class UserBean {
        private String userName, userImage;
        private long createTime;

        public String getUserName() { return userName; }
        public String getUserImage() { return userImage; }
        public long getCreateTime() { return createTime; }
    }
}
