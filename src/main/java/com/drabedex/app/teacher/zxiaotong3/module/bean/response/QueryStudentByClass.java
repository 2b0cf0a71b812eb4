package com.drabedex.app.teacher.zxiaotong3.module.bean.response;

import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBean;

import java.util.List;

/** The children of a class for a day's expression screening. */
public class QueryStudentByClass extends BaseResponse {
    private List<StudentListBean> data;

    public List<StudentListBean> getData() { return data; }
    public void setData(List<StudentListBean> data) { this.data = data; }
}
