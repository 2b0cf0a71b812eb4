/*
 * Builds a title bar in code from three TextViews. The back button sits at the left, the title in
 * the centre, and the right button stays hidden until it gets text. By default the back button
 * calls onBackPressed() on the host Activity. The XML attributes tsb_title and tsb_right_text are
 * applied through the public setters once the children exist.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

/** Title bar: back button (finishes the Activity unless set otherwise), centred title, optional right button. */
public class ThemeStatusBarView extends RelativeLayout {
    private final TextView backBtn, titleText, rightBtn;

    public ThemeStatusBarView(Context context) {
        this(context, null);
    }

    public ThemeStatusBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar is at least 48 dp tall, and each child is fixed at that height.
        int h = dp(48);
        setMinimumHeight(h);
        backBtn = text("‹", 28, 0xFF333333);
        backBtn.setPadding(dp(16), 0, dp(16), 0);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, h);
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(backBtn, lp);
        titleText = text("", 17, 0xFF333333);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, h);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleText, lp);
        rightBtn = text("", 15, 0xFF333333);
        rightBtn.setPadding(dp(16), 0, dp(16), 0);
        // Stays hidden until setRightText is called.
        rightBtn.setVisibility(GONE);
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, h);
        lp.addRule(ALIGN_PARENT_RIGHT);
        addView(rightBtn, lp);
        backBtn.setOnClickListener(v -> {
            // If the context is not an Activity, such as a wrapped context, tapping back does
            // nothing.
            if (getContext() instanceof Activity) ((Activity) getContext()).onBackPressed();
        });
        // Read after the children exist, because the setters write straight into them.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThemeStatusBarView);
            String t = a.getString(R.styleable.ThemeStatusBarView_tsb_title);
            if (t != null) setTitleName(t);
            t = a.getString(R.styleable.ThemeStatusBarView_tsb_right_text);
            if (t != null) setRightText(t);
            // Recycling returns the TypedArray for reuse; it must not be read after this.
            a.recycle();
        }
    }

    private TextView text(String s, int sp, int color) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    private int dp(int v) {
        // Adding 0.5 rounds to the nearest pixel, e.g. 48 dp at density 1.33 gives 63.84, which
        // rounds to 64 instead of 63.
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitleName(String title) {
        titleText.setText(title);
    }

    public void setRightText(String text) {
        rightBtn.setText(text);
        // Every call shows the button, even when the text is empty.
        rightBtn.setVisibility(VISIBLE);
    }

    public void setBackBtnClickListener(View.OnClickListener l) {
        // Replaces the default back behaviour completely.
        backBtn.setOnClickListener(l);
    }

    public void setRightBtnClickListener(View.OnClickListener l) {
        rightBtn.setOnClickListener(l);
    }
}
