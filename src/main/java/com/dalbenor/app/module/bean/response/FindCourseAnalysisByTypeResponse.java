package com.dalbenor.app.module.bean.response;

/** AI class-representative analysis of a child. code 200 = success. */
public class FindCourseAnalysisByTypeResponse {
    private int code;
    private String msg;
    private Object data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public Object getData() { return data; }
}
