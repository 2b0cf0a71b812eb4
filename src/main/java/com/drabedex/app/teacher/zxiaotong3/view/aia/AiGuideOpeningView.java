package com.drabedex.app.teacher.zxiaotong3.view.aia;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;

/** The "open AI" guide page. */
public interface AiGuideOpeningView extends BaseIView {
}
