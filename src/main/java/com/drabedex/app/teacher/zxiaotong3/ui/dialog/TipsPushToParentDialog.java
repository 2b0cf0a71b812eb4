package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.content.Context;

/** TipsDialog for turning on the photo push to parents (left-aligned long text). */
public class TipsPushToParentDialog extends TipsDialog {
    public TipsPushToParentDialog(Context context) {
        super(context);
        ((android.widget.TextView) findViewById(com.drabedex.app.teacher.R.id.tips_content)).setGravity(android.view.Gravity.START);
    }
}
