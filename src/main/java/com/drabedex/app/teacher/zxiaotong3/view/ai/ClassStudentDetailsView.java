/*
 * Single callback that gives a class's student list together with the turnstileOpening flag.
 */
package com.drabedex.app.teacher.zxiaotong3.view.ai;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBeanEntity;

import java.util.List;

/** The students of a class. */
public interface ClassStudentDetailsView extends BaseIView {
    void onEvent(List<StudentListBeanEntity> data, boolean turnstileOpening);
}
