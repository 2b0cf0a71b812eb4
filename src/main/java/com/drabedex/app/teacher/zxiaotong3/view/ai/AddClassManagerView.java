package com.drabedex.app.teacher.zxiaotong3.view.ai;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ClassWithAdminEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassAdminResponse;

import java.util.List;

/** A class and its administrators. */
public interface AddClassManagerView extends BaseIView {
    void classAndAnima(List<ClassAdminResponse.DataBean.ListBean> dataBean);

    void classInfo(ClassAdminResponse.DataBean dataBean);

    /** The school's teachers who can be made administrators. */
    void teacherFind(List<ClassWithAdminEntity> list);
}
