package com.drabedex.app.teacher.my.r2_0.bean;

/** A text answer (the "about us" text in body) with its code and msg. */
public class AttestationBean {
    private int code;
    private String msg;
    private String body;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getBody() {
        return body;
    }
}
