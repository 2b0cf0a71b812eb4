package com.drabedex.app.teacher.my.r2_0.bean;

/** Answer of Urls2_0.ADD_SCHOOL: the new school (tag, reason, my_school_id). */
public class SchoolSave2Bean {
    private int code;
    private String msg;
    private SchoolDataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public SchoolDataBean getData() { return data; }
}
