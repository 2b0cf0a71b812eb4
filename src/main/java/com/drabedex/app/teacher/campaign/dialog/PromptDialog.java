/*
 * Base class for several preset dialogs here; subclasses reuse its views, texts and single click
 * handler. Both buttons route to onClick, which records whether OK was pressed, closes the dialog,
 * then runs the matching callback if one is set. show resets that record, so isOkIsClick reflects
 * only the current showing.
 */
package com.drabedex.app.teacher.campaign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

/** Confirm dialog: title, message, cancel and OK buttons. A button click dismisses it, then calls back. */
public class PromptDialog extends Dialog implements View.OnClickListener {
    /**
     * Protected so subclasses can restyle or hide buttons, for example hiding cancel in OK-only
     * dialogs.
     */
    protected final TextView titleView, contentView, okBtn, cancelBtn;
    private onDialogBtnClick okClick, cancelClick;
    /**
     * Stays false when the dialog closes by back or by an outside touch, since only onClick sets
     * it to true.
     */
    private boolean okIsClick;

    public interface onDialogBtnClick {
        void onClick();
    }

    public PromptDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_prompt);
        titleView = findViewById(R.id.prompt_title);
        contentView = findViewById(R.id.prompt_content);
        okBtn = findViewById(R.id.prompt_ok_btn);
        cancelBtn = findViewById(R.id.prompt_cancel_btn);
        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Set before dismiss, so a dismiss listener can already read the result.
        okIsClick = v == okBtn;
        dismiss();
        // A null callback is skipped, but the dialog still closes.
        onDialogBtnClick c = okIsClick ? okClick : cancelClick;
        if (c != null) c.onClick();
    }

    @Override
    public void show() {
        // Clears the previous result before each showing.
        okIsClick = false;
        super.show();
    }

    /** Whether the last closing was by the OK button. */
    public boolean isOkIsClick() {
        return okIsClick;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setHtmlContent(String html) {
        // Html.fromHtml interprets markup in the text, unlike setContent, which shows it as plain
        // text.
        contentView.setText(Html.fromHtml(html));
    }

    public void setOkBtnText(String text) {
        okBtn.setText(text);
    }

    public void setCancelBtnText(String text) {
        cancelBtn.setText(text);
    }

    public void setCancelBtnBackground(int resId) {
        cancelBtn.setBackgroundResource(resId);
    }

    public void setCancelBtnTextColor(int color) {
        cancelBtn.setTextColor(color);
    }

    public void setOkClick(onDialogBtnClick click) {
        okClick = click;
    }

    public void setCancelClick(onDialogBtnClick click) {
        cancelClick = click;
    }
}
