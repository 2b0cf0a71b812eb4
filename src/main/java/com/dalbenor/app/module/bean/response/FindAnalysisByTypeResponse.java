package com.dalbenor.app.module.bean.response;

/** Doodle-to-illustration statistics of a child by day or week. code 200 = success. */
public class FindAnalysisByTypeResponse {
    private int code;
    private String msg;
    private Object data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public Object getData() { return data; }
}
