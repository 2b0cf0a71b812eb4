/*
 * PromptDialog preset with an export title and OK text; show(name) puts the activity name into the
 * message and opens the dialog.
 */
package com.drabedex.app.teacher.campaign.dialog;

import android.content.Context;

/** Confirms exporting an activity's sign-up list. */
public class ExportDialog extends PromptDialog {
    public ExportDialog(Context context) {
        super(context);
        setTitle("导出报名列表");
        setOkBtnText("导出");
    }

    public void show(String activityName) {
        setContent("将导出《" + activityName + "》的报名信息一览表，生成链接后可分享至微信");
        show();
    }
}
