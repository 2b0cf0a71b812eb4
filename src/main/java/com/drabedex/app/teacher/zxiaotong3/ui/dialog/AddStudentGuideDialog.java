/*
 * Wraps a fixed layout whose text and button labels the caller sets, and reports to one listener
 * which button closed it; the caller reads the tick box after the tap.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

/** After adding a student: continue adding (OK) or try the AI camera (cancel), with a "不再提示" box. */
public class AddStudentGuideDialog extends Dialog {
    private final TextView content, okBtn, cancelBtn;
    private final CheckBox noTip;
    private DialogClickListener clickListener;

    public enum ClickType {OK, CANCLE}

    public interface DialogClickListener {
        void onClick(View v, ClickType clickType);
    }

    /**
     * Instances come only from this factory, because the constructor is private.
     */
    public static AddStudentGuideDialog getInstance(Context context) {
        return new AddStudentGuideDialog(context);
    }

    private AddStudentGuideDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_add_student_guide);
        content = findViewById(R.id.guide_content);
        okBtn = findViewById(R.id.guide_ok_btn);
        cancelBtn = findViewById(R.id.guide_cancel_btn);
        noTip = findViewById(R.id.guide_no_tip);
        okBtn.setOnClickListener(v -> click(v, ClickType.OK));
        cancelBtn.setOnClickListener(v -> click(v, ClickType.CANCLE));
    }

    private void click(View v, ClickType type) {
        // Dismissing before the callback lets the listener open another screen or dialog; with no
        // listener set, a tap only closes the dialog.
        dismiss();
        if (clickListener != null) clickListener.onClick(v, type);
    }

    public void setOkBtnText(String text) {
        okBtn.setText(text);
    }

    public void setCancelText(String text) {
        cancelBtn.setText(text);
    }

    public void setContentText(String text) {
        content.setText(text);
    }

    public void setClickListener(DialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /** Whether "不再提示" is ticked. */
    public boolean getNoTip() {
        // Dismissal leaves the box as it was, so the listener can read it after the tap has closed
        // the dialog.
        return noTip.isChecked();
    }
}
