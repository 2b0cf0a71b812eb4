package com.drabedex.app.teacher.zxiaotong3.view.school;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;

/** Inviting a teacher by phone. */
public interface SchoolPhoneAppendView extends BaseIView {
}
