package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

/** A server answer without data: code 200 = done, else msg says why. */
public class BaseResponse {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
}
