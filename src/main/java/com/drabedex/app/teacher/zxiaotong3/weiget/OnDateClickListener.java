package com.drabedex.app.teacher.zxiaotong3.weiget;

import java.util.Date;

/** A date was chosen for the given period type. */
public interface OnDateClickListener {
    void onClickType(String mtype, Date mdate);
}
