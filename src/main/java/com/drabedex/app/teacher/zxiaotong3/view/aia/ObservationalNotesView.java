package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ObservationalNotesEntity;

/** An observation note sent to a child's parents. */
public interface ObservationalNotesView extends BaseIView {
    void onNotes(ObservationalNotesEntity entity);
}
