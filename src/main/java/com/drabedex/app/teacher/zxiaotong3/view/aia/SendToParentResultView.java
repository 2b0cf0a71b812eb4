package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;

/** The "enabled" page after push to parents is turned on. */
public interface SendToParentResultView extends BaseIView {
}
