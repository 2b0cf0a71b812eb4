/*
 * Builds the counter in code from three TextViews: minus, value and plus. Taps go through
 * change(), which drops any value outside min..max, stores it, refreshes the cells with show() and
 * notifies the listener. initView sets the bounds and the start value without notifying.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** "－ n ＋" counter kept between a minimum and a maximum; each change is reported. */
public class QuantityAdditionSubtractionView extends LinearLayout {
    private final TextView minus, count, plus;
    /**
     * Until initView runs, the value and the minimum are 0 and the maximum is unbounded.
     */
    private int number, max = Integer.MAX_VALUE, min;
    private OnTextNumberCountChange listener;

    public interface OnTextNumberCountChange {
        void onNumberChange(int number);
    }

    public QuantityAdditionSubtractionView(Context context) {
        this(context, null);
    }

    public QuantityAdditionSubtractionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Cells are 32 dp square and the value cell is 1.5 times as wide, e.g. at density 3 the
        // buttons are 96 px and the value cell 144 px.
        int w = (int) (32 * getResources().getDisplayMetrics().density);
        minus = cell("－");
        count = cell("0");
        plus = cell("＋");
        addView(minus, new LayoutParams(w, w));
        addView(count, new LayoutParams(w * 3 / 2, w));
        addView(plus, new LayoutParams(w, w));
        // The buttons only propose a value one step away; change() decides whether it is taken.
        minus.setOnClickListener(v -> change(number - 1));
        plus.setOnClickListener(v -> change(number + 1));
    }

    private TextView cell(String s) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setGravity(Gravity.CENTER);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        t.setTextColor(0xFF333333);
        t.setBackgroundColor(0xFFF5F5F5);
        return t;
    }

    /** Starts at number, limited to min..max. */
    public void initView(int number, int max, int min, OnTextNumberCountChange listener) {
        this.max = max;
        this.min = min;
        this.listener = listener;
        // Clamps the start value, e.g. 12 with min 1 and max 10 becomes 10.
        this.number = Math.max(min, Math.min(max, number));
        show();
    }

    private void change(int n) {
        // An out-of-range value is dropped without notifying the listener; show() normally
        // disables the button at each limit anyway.
        if (n < min || n > max) return;
        number = n;
        show();
        // The listener hears only taps, never initView.
        if (listener != null) listener.onNumberChange(n);
    }

    private void show() {
        count.setText(String.valueOf(number));
        // At a limit the matching button is disabled and its text greyed, e.g. at min 1 and value
        // 1 the minus is off.
        minus.setEnabled(number > min);
        plus.setEnabled(number < max);
        minus.setTextColor(number > min ? 0xFF333333 : 0xFFCCCCCC);
        plus.setTextColor(number < max ? 0xFF333333 : 0xFFCCCCCC);
    }

    public int getNumber() {
        return number;
    }
}
