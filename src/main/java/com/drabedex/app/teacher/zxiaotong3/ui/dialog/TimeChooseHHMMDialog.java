/*
 * Shows a bottom dialog inflated from dialog_time_choose for picking a time of day on NumberPicker
 * wheels. The constructor fills the hour wheel once with 00 to 23. The minute wheel is rebuilt in
 * show, so a setStep5Mins call made before show switches it to twelve entries, 00 to 55. show also
 * turns the wheels to date, which is 08:00 unless setDate was called. OK dismisses and passes a
 * DateTime built from the wheel positions to onOk, which subclasses may override. The first wheel
 * is exposed but left unset here.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Bottom dialog with hour and minute wheels (minutes by 1 or, after setStep5Mins, by 5). */
public class TimeChooseHHMMDialog extends Dialog {
    /**
     * first is left for subclasses to fill; minute is only looked up here, and show fills it.
     */
    protected final NumberPicker first, hour, minute;
    private final TextView title;
    /**
     * Minute granularity: the minute wheel's index times step gives the minute.
     */
    private int step = 1;
    /**
     * The time shown when setDate is never called.
     */
    private DateTime date = new DateTime(null, 8, 0);
    private ChooseComplete chooseComplete;

    public interface ChooseComplete {
        void choose(DateTime time);
    }

    /** A time of day. */
    public static class DateTime {
        private final int hours, minutes;

        /** The first "H:mm" in text (e.g. "yyyy-MM-dd HH:mm:ss"), else hours:minutes. */
        public DateTime(String text, int hours, int minutes) {
            // Matches one or two digits, a colon and two digits; find takes the first match, so
            // "09:35:00" yields 9 and 35.
            Matcher m = text == null ? null : Pattern.compile("(\\d{1,2}):(\\d{2})").matcher(text);
            if (m != null && m.find()) {
                // The modulo keeps out-of-range text in range; for example "25:75" becomes 1:15.
                this.hours = Integer.parseInt(m.group(1)) % 24;
                this.minutes = Integer.parseInt(m.group(2)) % 60;
            } else {
                // Used when text is null or holds no H:mm pattern; these values are not
                // range-checked.
                this.hours = hours;
                this.minutes = minutes;
            }
        }

        public DateTime(int hours, int minutes) {
            this(null, hours, minutes);
        }

        public int getHours() {
            return hours;
        }

        public int getMinutes() {
            return minutes;
        }

        /** Today at this time, "yyyy-MM-dd HH:mm:ss". */
        public String getFormatText() {
            // The date part is today's date at the time of the call and the seconds are always 00;
            // 9 hours and 5 minutes give today's date followed by " 09:05:00".
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + " " + this + ":00";
        }

        @Override
        public String toString() {
            // Zero-pads both fields, so 9 and 5 give "09:05".
            return String.format(Locale.CHINA, "%02d:%02d", hours, minutes);
        }
    }

    public TimeChooseHHMMDialog(Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_time_choose);
        title = findViewById(R.id.time_title);
        first = findViewById(R.id.time_first);
        hour = wheel(R.id.time_second, 24, 1);
        minute = findViewById(R.id.time_third);
        findViewById(R.id.time_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.time_ok).setOnClickListener(v -> {
            dismiss();
            // The minute is rebuilt from the wheel index: with step 5, index 7 gives 35.
            onOk(new DateTime(hour.getValue(), minute.getValue() * step));
        });
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** A wheel of 0..n-1 (times mul), shown with two digits. */
    protected NumberPicker wheel(int id, int n, int mul) {
        NumberPicker p = findViewById(id);
        String[] s = new String[n];
        // Labels are index times mul; with n 12 and mul 5 they read "00", "05" and so on up to
        // "55".
        for (int i = 0; i < n; i++) s[i] = String.format(Locale.CHINA, "%02d", i * mul);
        // Old labels are cleared before the range changes because the picker indexes its labels by
        // value, so a range change with the old labels still set could read past the end of a
        // shorter array.
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(n - 1);
        p.setDisplayedValues(s);
        return p;
    }

    /**
     * The base version forwards to chooseComplete only when one has been set.
     */
    protected void onOk(DateTime time) {
        if (chooseComplete != null) chooseComplete.choose(time);
    }

    public void setChooseComplete(ChooseComplete chooseComplete) {
        this.chooseComplete = chooseComplete;
    }

    public void setDate(DateTime date) {
        this.date = date;
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setStep5Mins() {
        step = 5;
    }

    @Override
    public void show() {
        // Rebuilt on every show so a step set after construction takes effect; 60 / step gives 60
        // or 12 entries.
        wheel(R.id.time_third, 60 / step, step);
        hour.setValue(date.getHours());
        // Converts minutes to an index, rounding down to the step and clamping to the last entry:
        // 58 minutes with step 5 gives index 11, shown as 55.
        minute.setValue(Math.min(date.getMinutes() / step, 60 / step - 1));
        super.show();
    }
}
