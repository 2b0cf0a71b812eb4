/*
 * Holds a reply's string code and message with the list of FindByYearEntity items it carries.
 * Values go in and out only through the accessors, and nothing here fills data, so it reads null
 * until setData is called.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import com.drabedex.app.teacher.campaign.bean.entity.FindByYearEntity;
import java.io.Serializable;
import java.util.List;

/** The calendar entries of one year. */
public class FindByYearResponse implements Serializable {
    private String code, msg;
    private List<FindByYearEntity> data;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<FindByYearEntity> getData() { return data; }
    public void setData(List<FindByYearEntity> data) { this.data = data; }
}
