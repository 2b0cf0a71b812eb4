/*
 * OK-only PromptDialog. show(integral, activityId) stores the activity id for getActivityId and
 * puts the point count into the message.
 */
package com.drabedex.app.teacher.campaign.dialog;

import android.content.Context;
import android.view.View;

/** Reward notice after sharing an activity. */
public class RedEnvelopesDialog extends PromptDialog {
    private int activityId;

    public RedEnvelopesDialog(Context context) {
        super(context);
        setTitle("分享成功");
        setOkBtnText("知道了");
        cancelBtn.setVisibility(View.GONE);
    }

    public void show(int integral, int activityId) {
        // Stored before showing, so an OK callback can read it.
        this.activityId = activityId;
        setContent("恭喜您获得 " + integral + " 积分奖励");
        show();
    }

    public int getActivityId() {
        return activityId;
    }
}
