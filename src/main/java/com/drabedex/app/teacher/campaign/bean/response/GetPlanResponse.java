package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;

/** data: id of the new activity made from a template. */
public class GetPlanResponse implements Serializable {
    private String code, msg;
    private int data;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public int getData() { return data; }
    public void setData(int data) { this.data = data; }
}
