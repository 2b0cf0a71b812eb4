package com.dalbenor.app.module.bean.response;

import java.util.List;

/** A child's photos of a year, by month. */
public class SelectImgYearhByTimeResponse {
    private int code;
    private String msg;
    private List<AiMonthBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<AiMonthBean> getData() { return data; }

    /** The photos of one month. */
    public static class AiMonthBean {
        private String time;
        private List<String> imgUrls;

        public String getTime() { return time; }
        public List<String> getImgUrls() { return imgUrls; }
    }
}
