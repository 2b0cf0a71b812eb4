/*
 * One-school answer: data may be null, and callers then show msg or leave the screen unfilled.
 */
package com.drabedex.app.teacher.my.r2_0.bean;

/** Answer of NetController.schoolInfo: one school. */
public class SchoolInfoBean {
    private int code;
    private String msg;
    private SchoolDataBean data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public SchoolDataBean getData() { return data; }
}
