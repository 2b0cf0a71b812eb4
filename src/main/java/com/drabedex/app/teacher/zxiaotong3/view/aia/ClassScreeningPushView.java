package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBean;

import java.util.ArrayList;

/** A class's students of a day, with their photo and push state. */
public interface ClassScreeningPushView extends BaseIView {
    void findStudentPushData(ArrayList<StudentListBean> data);
}
