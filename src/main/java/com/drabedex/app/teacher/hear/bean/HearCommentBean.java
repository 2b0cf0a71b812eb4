package com.drabedex.app.teacher.hear.bean;

/** One comment of Urls.HEAR_COMMENT: its text, writer and time. */
public class HearCommentBean {
    private String comment, userName, userImage, createTime;

    public String getComment() { return comment; }
    public String getUserName() { return userName; }
    public String getUserImage() { return userImage; }
    public String getCreateTime() { return createTime; }
}
