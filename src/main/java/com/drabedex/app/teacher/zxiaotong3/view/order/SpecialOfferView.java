package com.drabedex.app.teacher.zxiaotong3.view.order;

import com.drabedex.app.teacher.zxiaotong3.base.BaseIView;

/** The timed specials block: countdown and visibility. */
public interface SpecialOfferView extends BaseIView {
    void implementationTime(String hour, String minute, String second);

    void bodyShowState(boolean state);
}
