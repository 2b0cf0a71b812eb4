/*
 * Builds a centred, vertical error panel in code: a grey 14sp message above a theme-styled retry
 * button. The owner replaces the message through setText and hooks the button through
 * setOnRetryClickListener.
 */
package com.drabedex.app.teacher.ui.common.widget.state;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

/** Error state: the message and a "重新加载" button. */
public class DataErrorView extends LinearLayout {
    private final TextView text, retry;

    public DataErrorView(Context context) {
        this(context, null);
    }

    public DataErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        text = new TextView(context);
        // Shown until setText replaces it.
        text.setText("加载失败");
        text.setTextColor(0xFF999999);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setGravity(Gravity.CENTER);
        addView(text);
        retry = new TextView(context);
        retry.setText("重新加载");
        retry.setTextColor(0xFFFFFFFF);
        retry.setGravity(Gravity.CENTER);
        retry.setBackgroundResource(R.drawable.w_bg_btn_theme);
        // dp are turned into px by multiplying by density and adding 0.5 before truncating, which
        // rounds. At density 2.75, 24dp becomes 66 px and 8dp becomes 22 px.
        float d = getResources().getDisplayMetrics().density;
        retry.setPadding((int) (24 * d + 0.5f), (int) (8 * d + 0.5f), (int) (24 * d + 0.5f), (int) (8 * d + 0.5f));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Leaves a 16dp gap between the message and the button.
        lp.topMargin = (int) (16 * d + 0.5f);
        addView(retry, lp);
    }

    public void setText(CharSequence message) {
        text.setText(message);
    }

    public void setOnRetryClickListener(View.OnClickListener l) {
        retry.setOnClickListener(l);
    }
}
