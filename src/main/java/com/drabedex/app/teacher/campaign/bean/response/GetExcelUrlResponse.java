/*
 * Wraps a reply whose data is a single string, with code and message also as strings; all three
 * stay null until their setters run.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;

public class GetExcelUrlResponse implements Serializable {
    private String code, msg, data;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public String getData() { return data; }
    public void setData(String data) { this.data = data; }
}
