package com.drabedex.app.teacher.my.r2_0.bean;

import java.util.List;

/** Answer of Urls2_0.SCHOOL_SCALE: the school sizes to choose from. */
public class SchoolScaleBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String unitsize;

        public String getUnitsize() { return unitsize; }
    }
}
