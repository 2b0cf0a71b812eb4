package com.drabedex.app.teacher.zxiaotong3.view.school;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;

/** The institution code screen; its extras: the code, the institution's id and name (all String). */
public interface SchoolCodeView extends BaseIView {
    String SCHOOLCODE = "SCHOOLCODE";
    String SCHOOLID = "SCHOOLID";
    String SCHOOL_NAME = "SCHOOL_NAME";

    void getSchoolCode(String schoolCode);
}
