/*
 * Holds a reply code, a message and a list of rows, each with a user name, a phone and a check
 * time as strings. Like FindTackActivityResponse it exposes getters only, so its fields are filled
 * by direct field access or keep null.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;
import java.util.List;

/** One page of the checked tickets of an activity. */
public class FindnumResponse implements Serializable {
    private String code, msg;
    private List<DataBean> data;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }
    public static class DataBean implements Serializable {
        private String userName, phone, checkTime;
        public String getUserName() { return userName; }
        public String getPhone() { return phone; }
        public String getCheckTime() { return checkTime; }
    }
}
