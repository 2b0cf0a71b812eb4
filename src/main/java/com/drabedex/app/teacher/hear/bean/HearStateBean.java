package com.drabedex.app.teacher.hear.bean;

/** Answer of Urls.HEAR_SEND_COMMENT: msg is the code ("200", "316" = session expired), success the text shown. */
public class HearStateBean {
    private String msg, success;

    public String getMsg() { return msg; }
    public String getSuccess() { return success; }
}
