/*
 * Delete answer that carries only the status code and the server's message.
 */
package com.drabedex.app.teacher.my.r2_0.bean;

/** Answer of Urls2_0.DELETE_SCHOOL. */
public class SchoolSaveBean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
