/*
 * Dialog with a message, a left button that only closes, and a right button that closes and then
 * calls the listener passed in. setMode switches between the two layouts.
 */
package com.drabedex.app.teacher.campaign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

/**
 * Cancel-activity reminder. Mode 1 asks to confirm (right_btn goes to the host's listener); mode 2 only shows a
 * message.
 */
public class ReminderDialog extends Dialog {
    private final TextView content, leftBtn;
    private final View rightBtn;
    private int number, activityId;

    public ReminderDialog(Context context, int mode, final View.OnClickListener listener) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_reminder);
        content = findViewById(R.id.reminder_content);
        leftBtn = findViewById(R.id.left_btn);
        rightBtn = findViewById(R.id.right_btn);
        leftBtn.setOnClickListener(v -> dismiss());
        rightBtn.setOnClickListener(v -> {
            dismiss();
            // listener may be null, in which case the right button only closes the dialog.
            if (listener != null) listener.onClick(v);
        });
        // Runs while number is still 0, so mode 1 starts with the shorter question.
        setMode(mode, "");
    }

    /** Number of sign-ups and the activity to cancel. */
    public void setData(int number, int activityId) {
        this.number = number;
        this.activityId = activityId;
    }

    public int getActivityId() {
        return activityId;
    }

    private void setMode(int mode, String msg) {
        boolean ask = mode == 1;
        // The count is read here, so setData must come before show for it to appear. For example,
        // number 3 gives the text with the sign-up count, while 0 gives the plain question.
        content.setText(ask ? (number > 0 ? "已有" + number + "人报名，取消活动后报名费用将原路退回，确定取消活动吗？" : "确定取消活动吗？") : msg);
        leftBtn.setText(ask ? "再想想" : "知道了");
        rightBtn.setVisibility(ask ? View.VISIBLE : View.GONE);
    }

    /**
     * msg is used only in mode 2; any mode other than 1 counts as message-only.
     */
    public void show(int mode, String msg) {
        setMode(mode, msg);
        show();
    }
}
