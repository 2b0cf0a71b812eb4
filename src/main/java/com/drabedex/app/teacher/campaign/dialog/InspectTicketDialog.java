/*
 * PromptDialog with only an OK button that shows the outcome of a ticket check. One show overload
 * fills the dialog from a response, the other from a failure state.
 */
package com.drabedex.app.teacher.campaign.dialog;

import android.content.Context;
import android.view.View;

import com.drabedex.app.teacher.campaign.bean.response.QrcodeyanzResponse;

/** Result of a ticket check: the ticket's details, or state 2 (already checked) / 3 (not a ticket of this activity). */
public class InspectTicketDialog extends PromptDialog {
    /**
     * Fixed at construction and returned by getActivityId; the dialog text does not use it.
     */
    private final int activityId;

    public InspectTicketDialog(Context context, int activityId) {
        super(context);
        this.activityId = activityId;
        setOkBtnText("继续验票");
        cancelBtn.setVisibility(View.GONE);
    }

    public void show(QrcodeyanzResponse response) {
        QrcodeyanzResponse.DataBean d = response.getData();
        setTitle("验票成功");
        // Null data gives an empty message under the success title.
        setContent(d == null ? "" : "活动：" + d.getActivityName() + "\n报名人：" + d.getName() + "\n手机号：" + d.getPhone()
                + "\n报名人数：" + d.getJoinNumber() + "\n报名时间：" + d.getJoinTime() + "\n验票时间：" + d.getCheckTime());
        show();
    }

    public void show(int state) {
        setTitle("验票失败");
        // Any state other than 2 gets the second message, not only state 3.
        setContent(state == 2 ? "该票已验证过，请勿重复验票" : "无效的票，该票不属于本活动");
        show();
    }

    public int getActivityId() {
        return activityId;
    }
}
