/*
 * Lays out one equal-width tab per entry of NAMES. Tab i stands for type code i + 1 as a string. A
 * tap stores that code, recolours every tab through render() and notifies the listener.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.aia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.app.teacher.zxiaotong3.weiget.OnTypeClickListener;

/** The report period: 日 ("1"), 周 ("2"), 月 ("3"); the chosen one is green. */
public class ReportDateTypeView extends LinearLayout {
    /**
     * The order fixes the codes: index 0 is "1", 1 is "2", 2 is "3".
     */
    private static final String[] NAMES = {"日报", "周报", "月报"};
    private OnTypeClickListener listener;
    /**
     * Starts on the first tab, "1".
     */
    private String type = "1";

    public ReportDateTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < NAMES.length; i++) {
            // Captures this tab's code for its click handler.
            final String t = String.valueOf(i + 1);
            TextView v = new TextView(context);
            v.setText(NAMES[i]);
            v.setGravity(Gravity.CENTER);
            v.setTextSize(14);
            v.setOnClickListener(view -> {
                type = t;
                render();
                // Fires even when the tab that is already chosen is tapped again.
                if (listener != null) listener.onClickType(t);
            });
            addView(v, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        render();
    }

    private void render() {
        for (int i = 0; i < getChildCount(); i++) {
            // Assumes the children are exactly the tabs, in the order they were added.
            boolean on = String.valueOf(i + 1).equals(type);
            ((TextView) getChildAt(i)).setTextColor(on ? 0xFF2EB66B : 0xFF666666);
        }
    }

    public String getType() {
        return type;
    }

    public void setOnTypeClickListener(OnTypeClickListener l) {
        listener = l;
    }
}
