package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * "‹ yyyy-MM-dd ›" day chooser: the arrows go to the previous / next day (the previous / next of the days set by
 * setDates, when there are any), the date opens a date picker. Every change is reported.
 */
public class ActivityDateTimeChooseView extends LinearLayout {
    private static final List<String> DATES = new ArrayList<>();
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final TextView dateText;
    private String currentTime;
    private Activity activity;
    private DateTimeChangeListener listener;

    public interface DateTimeChangeListener {
        void timeChange(String t);
    }

    /** The days that have data ("yyyy-MM-dd"), shared by all choosers. */
    public static void setDates(List<String> days) {
        DATES.clear();
        if (days != null) DATES.addAll(days);
        Collections.sort(DATES);
    }

    public ActivityDateTimeChooseView(Context context) {
        this(context, null);
    }

    public ActivityDateTimeChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        TextView prev = text("‹"), next = text("›");
        dateText = text("");
        addView(prev);
        addView(dateText);
        addView(next);
        currentTime = format.format(Calendar.getInstance().getTime());
        dateText.setText(currentTime);
        prev.setOnClickListener(v -> step(-1));
        next.setOnClickListener(v -> step(1));
        dateText.setOnClickListener(v -> pick());
    }

    private TextView text(String s) {
        TextView t = new TextView(getContext());
        t.setText(s);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setTextColor(0xFF333333);
        t.setPadding(24, 12, 24, 12);
        return t;
    }

    private void step(int d) {
        if (!DATES.isEmpty()) {
            String target = null;
            for (String s : DATES) {
                if (d < 0 && s.compareTo(currentTime) < 0) target = s;
                if (d > 0 && s.compareTo(currentTime) > 0) {
                    target = s;
                    break;
                }
            }
            if (target != null) change(target);
            return;
        }
        Calendar c = calendar();
        c.add(Calendar.DAY_OF_MONTH, d);
        change(format.format(c.getTime()));
    }

    private Calendar calendar() {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(format.parse(currentTime));
        } catch (ParseException ignored) {
        }
        return c;
    }

    private void pick() {
        Context ctx = activity != null ? activity : getContext();
        Calendar c = calendar();
        new DatePickerDialog(ctx, (view, y, m, day) -> {
            Calendar n = Calendar.getInstance();
            n.set(y, m, day);
            change(format.format(n.getTime()));
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void change(String day) {
        if (day.equals(currentTime)) return;
        setTime(day);
        if (listener != null) listener.timeChange(currentTime);
    }

    /** Shows this day ("yyyy-MM-dd", a time after it is ignored) without reporting it. */
    public void setTime(String time) {
        if (time == null || time.length() < 10) return;
        currentTime = time.substring(0, 10);
        dateText.setText(currentTime);
    }

    /** The shown day, "yyyy-MM-dd". */
    public String getCurrentTime() {
        return currentTime;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setDateTimeChangeListener(DateTimeChangeListener listener) {
        this.listener = listener;
    }

    /** Results of screens the host opened; the day is picked in a dialog here, so none concerns this view. */
    public void onResult(int requestCode, int resultCode, Intent data) {
    }
}
