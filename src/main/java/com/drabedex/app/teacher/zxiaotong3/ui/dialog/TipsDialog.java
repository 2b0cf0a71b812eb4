/*
 * Shows a centred dialog from dialog_tips with a title, a message and OK and cancel buttons.
 * Callers set the texts and listeners through setters. Both buttons route to onClick, which
 * dismisses first and then calls the listener for the clicked button. cancelBtnHidden turns it
 * into a single-button dialog.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

/** Centered message dialog: title, text, OK and cancel buttons. A button click dismisses it, then runs its listener. */
public class TipsDialog extends Dialog implements View.OnClickListener {
    private final TextView titleView, contentView, okBtn, cancelBtn;
    /**
     * Either may be null; a click on that button then only dismisses the dialog.
     */
    private View.OnClickListener okClickListener, cancelClickListener;

    public TipsDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_tips);
        titleView = findViewById(R.id.tips_title);
        contentView = findViewById(R.id.tips_content);
        okBtn = findViewById(R.id.tips_ok_btn);
        cancelBtn = findViewById(R.id.tips_cancel_btn);
        okBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
        // Compared by identity: any view other than okBtn is treated as cancel.
        View.OnClickListener l = v == okBtn ? okClickListener : cancelClickListener;
        if (l != null) l.onClick(v);
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }

    public void setTitleText(String text) {
        titleView.setText(text);
    }

    public String getContentText() {
        return contentView.getText().toString();
    }

    public void setContentText(String text) {
        contentView.setText(text);
    }

    public void setContentText(int resId) {
        // Resolves a string resource id rather than showing a literal.
        contentView.setText(resId);
    }

    public String getOkBtnText() {
        return okBtn.getText().toString();
    }

    public void setOkBtnText(String text) {
        okBtn.setText(text);
    }

    public String getCancelText() {
        return cancelBtn.getText().toString();
    }

    public void setCancelText(String text) {
        cancelBtn.setText(text);
    }

    public float getCancelBtnTextSize() {
        // Returns pixels while the setter below takes sp, so values do not round-trip: 15sp at
        // density 3 reads back as 45.
        return cancelBtn.getTextSize();
    }

    /** In sp. */
    public void setCancelBtnTextSize(float size) {
        // The plain float overload of TextView.setTextSize interprets the value as sp.
        cancelBtn.setTextSize(size);
    }

    public void setOkClickListener(View.OnClickListener l) {
        okClickListener = l;
    }

    public void setCancelClickListener(View.OnClickListener l) {
        cancelClickListener = l;
    }

    public void cancelBtnHidden() {
        cancelBtn.setVisibility(View.GONE);
        // GONE also frees the space taken by the tips_btn_line view, not just its drawing.
        findViewById(R.id.tips_btn_line).setVisibility(View.GONE);
    }
}
