/*
 * Serializable holder of a duplicate-school check: an int code and message, a long data value
 * whose meaning depends on the code, and a separate int schoolId.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;

/** Duplicate-school check: data is the phone (201) or the existing school id (202/203). */
public class SchoolRepetitionResponse implements Serializable {
    private int code, schoolId;
    private String msg;
    /**
     * A long rather than an int, because an eleven-digit value exceeds int's maximum of
     * 2147483647.
     */
    private long data;
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public long getData() { return data; }
    public void setData(long data) { this.data = data; }
    public int getSchoolId() { return schoolId; }
    public void setSchoolId(int schoolId) { this.schoolId = schoolId; }
}
