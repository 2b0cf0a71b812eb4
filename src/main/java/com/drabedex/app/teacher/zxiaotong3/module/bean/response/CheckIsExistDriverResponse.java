package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

/** Whether this device is registered as a camera of the school: code 200 = yes, else msg says why not. */
public class CheckIsExistDriverResponse {
    private int code;
    private String msg;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
}
