package com.drabedex.app.teacher.my.r2_0.bean;

/** A plain answer: code and msg. */
public class Bean {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
