package com.drabedex.app.teacher.my.r2_0.bean;

import java.util.List;

/** Answer of Urls2_0.SCHOOL_ALL_INFO: the user's schools. */
public class SchoolALLBean {
    private int code;
    private List<SchoolDataBean> data;

    public int getCode() { return code; }
    public List<SchoolDataBean> getData() { return data; }
}
