package com.drabedex.app.teacher.zxiaotong3.weiget;

/** A report period type was chosen. */
public interface OnTypeClickListener {
    void onClickType(String mtype);
}
