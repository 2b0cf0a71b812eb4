/*
 * Carries a string code, a message and a list of poster entries. Each entry holds an int id and
 * two independent URL strings; nothing requires both URLs to be present, so either may be null.
 */
package com.drabedex.app.teacher.campaign.bean.response;

import java.io.Serializable;
import java.util.List;

public class GetPosterResponse implements Serializable {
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
        /**
         * The 1 and 2 suffixes only tell the two fields apart; this class gives them no order or
         * priority.
         */
        private String posterUrl1, posterUrl2;
        public int getId() { return id; }
        public void setId(int id) { this.id = id; }
        public String getPosterUrl1() { return posterUrl1; }
        public void setPosterUrl1(String posterUrl1) { this.posterUrl1 = posterUrl1; }
        public String getPosterUrl2() { return posterUrl2; }
        public void setPosterUrl2(String posterUrl2) { this.posterUrl2 = posterUrl2; }
    }
}
