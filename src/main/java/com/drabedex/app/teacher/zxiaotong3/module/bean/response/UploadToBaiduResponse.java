package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

/** Answer to a photo upload: code 200 = stored; data = the school's upload count now. */
public class UploadToBaiduResponse {
    private int code;
    private String msg;
    private int data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public int getData() { return data; }
}
