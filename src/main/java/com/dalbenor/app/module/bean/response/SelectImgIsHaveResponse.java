package com.dalbenor.app.module.bean.response;

import java.util.List;

/** For each year a child has photos in: time (a date in that year) and status (1 = has photos). */
public class SelectImgIsHaveResponse {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String time;
        private int status;

        public String getTime() { return time; }
        public int getStatus() { return status; }
    }
}
