package com.drabedex.app.teacher.my.r2_0.bean;

import java.util.List;

/** Answer of Urls2_0.SCHOOL_NATURE: the school natures to choose from. */
public class SchoolNatureBean {
    private int code;
    private List<DataBean> data;

    public int getCode() { return code; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String unit_name;

        public String getUnit_name() { return unit_name; }
    }
}
