/*
 * Keeps one Calendar and moves it by one unit of the chosen period for each arrow tap. Any step
 * that would land after the current moment is refused. Each accepted step re-renders the label
 * through DateTimeFromatUtil and then reports the type and the new date to the listener. setType
 * changes only the step unit and the label format.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.aia;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil;
import com.drabedex.app.teacher.zxiaotong3.weiget.OnDateClickListener;

import java.util.Calendar;
import java.util.Date;

/**
 * A report date with "<" and ">" to step by the period of type ("1" day, "2" week, "3" month). It starts on
 * yesterday and never passes today.
 */
public class ReportDateChooseView extends LinearLayout {
    /**
     * Holds the time of construction moved back one day, so it keeps that time of day.
     */
    private final Calendar date = Calendar.getInstance();
    private final TextView text;
    private String type = "1";
    private OnDateClickListener listener;

    public ReportDateChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        date.add(Calendar.DAY_OF_MONTH, -1);
        TextView prev = button("〈");
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        text.setTextSize(15);
        text.setTextColor(0xFF333333);
        TextView next = button("〉");
        addView(prev, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(text, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        prev.setOnClickListener(v -> step(-1));
        next.setOnClickListener(v -> step(1));
        render();
    }

    private TextView button(String s) {
        TextView b = new TextView(getContext());
        b.setText(s);
        b.setGravity(Gravity.CENTER);
        b.setTextSize(16);
        b.setPadding(30, 0, 30, 0);
        b.setTextColor(0xFF2EB66B);
        return b;
    }

    private int field() {
        // Any type other than "2" or "3" steps by days.
        return "3".equals(type) ? Calendar.MONTH : "2".equals(type) ? Calendar.WEEK_OF_YEAR : Calendar.DAY_OF_MONTH;
    }

    private void step(int n) {
        // Works on a copy so that a refused step leaves the date unchanged.
        Calendar c = (Calendar) date.clone();
        c.add(field(), n);
        // Compared with the current time of day: from yesterday, one day forward reaches an
        // earlier time today and is allowed, but a further day, or a week forward, is refused.
        if (c.getTimeInMillis() > System.currentTimeMillis()) return;
        date.setTime(c.getTime());
        render();
        if (listener != null) listener.onClickType(type, getDate());
    }

    private void render() {
        // Month mode shows only year and month; week mode shows the stored day's full date after a
        // week prefix.
        String p = "3".equals(type) ? "yyyy年M月" : "yyyy年M月d日";
        text.setText(("2".equals(type) ? "周 " : "") + DateTimeFromatUtil.toCustomTime(date.getTime(), p));
    }

    public Date getDate() {
        return date.getTime();
    }

    public void setType(String type) {
        // Leaves the date as it is and does not notify; the listener fires only from the arrows.
        this.type = type;
        render();
    }

    public void setOnDateClickListener(OnDateClickListener l) {
        listener = l;
    }
}
