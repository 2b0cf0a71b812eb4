/*
 * Holds a reply code, a message and a list of items, each with an id, a name, an image and age
 * text. The class defines only getters, so its fields can be assigned only through direct field
 * access such as reflection; otherwise they read null or 0.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;
import java.util.List;

/** One page of template activities of a category ("带你做活动"). */
public class FindTackActivityResponse implements Serializable {
    private String code, msg;
    private List<DataBean> data;
    public String getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }
    public static class DataBean implements Serializable {
        private int id;
        private String activityName, activityImg, joinAge;
        public int getId() { return id; }
        public String getActivityName() { return activityName; }
        public String getActivityImg() { return activityImg; }
        public String getJoinAge() { return joinAge; }
    }
}
