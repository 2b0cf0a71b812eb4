/*
 * Carries a string code, a message and a list of id and typeName pairs. This has the same shape as
 * TypeList inside FindTackActivityDetailsResponse but is a separate class, so values must be
 * copied field by field to move between them.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;
import java.util.List;

public class FindTackActivityTypeResponse implements Serializable {
    private String code, msg;
    private List<DataBean> data;
    public String getCode() { return code; }
    public void setCode(String code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }
    public static class DataBean implements Serializable {
        private int id;
        private String typeName;
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getTypeName() { return typeName; }
        public void setTypeName(String typeName) { this.typeName = typeName; }
    }
}
