package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

/** "What changed" notice: bold headings each followed by their text. */
public class NotifyChangeDialog extends TipsDialog {
    private final SpannableStringBuilder text = new SpannableStringBuilder();
    private final TextView content;

    public NotifyChangeDialog(Context context) {
        super(context);
        setTitleText("更新说明");
        setOkBtnText("知道了");
        cancelBtnHidden();
        content = findViewById(R.id.tips_content);
        content.setGravity(Gravity.START);
    }

    public void addTitleText(String title) {
        if (text.length() > 0) text.append('\n');
        int start = text.length();
        text.append(title);
        text.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(text);
    }

    public void addContentText(String line) {
        text.append('\n').append(line);
        content.setText(text);
    }
}
