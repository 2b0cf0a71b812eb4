package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;

/** A child's emotion alert photos. */
public interface AbnormalView extends BaseIView {
    /** Photos were deleted. */
    void delOver();
}
