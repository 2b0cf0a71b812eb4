package com.drabedex.app.teacher.my.bean;

/** Answer of a prize claim: data is set when the claim was taken. */
public class CommoditySiteBean {
    private int code;
    private String msg;
    private Object data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public Object getData() { return data; }
}
