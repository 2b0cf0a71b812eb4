package com.drabedex.app.teacher.zxiaotong3.view.ai;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ClassWithAdminEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse;

import java.util.ArrayList;

/** Creating a class with administrators. */
public interface AddManagerSaveView extends BaseIView {
    /** The class has been created. */
    void completerAppendClass(ClassManagerShouResponse.DataBean.ListBean listBean);

    /** The school's teachers who can be made administrators. */
    void teacherFind(ArrayList<ClassWithAdminEntity> list);
}
