/*
 * A bottom dialog that lets the user pick a date, hour and minute and returns the three as
 * strings. The constructor fills three NumberPicker wheels through wheel(), each from a string
 * array, so each wheel's value is an index into its array. It then presets the wheels from
 * chooseDate, or from the current time. OK dismisses the dialog and maps the three indexes back to
 * their strings for OnSelect.
 */
package com.drabedex.app.teacher.campaign.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/** Bottom dialog with date (from today, one year), hour and minute wheels. */
public class OptionsPickerView extends Dialog {
    public interface OnSelect {
        void onSelect(String date, String hours, String minutes);
    }

    /**
     * Today plus the next 365 days, so the list covers a full year ahead even across a leap day.
     */
    private static final int DAYS = 366;

    public OptionsPickerView(Context context, String title, String chooseDate, final OnSelect onSelect) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_options_picker);
        ((TextView) findViewById(R.id.picker_title)).setText(title);
        final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        final String[] dates = new String[DAYS];
        Calendar c = Calendar.getInstance();
        for (int i = 0; i < DAYS; i++) {
            dates[i] = day.format(c.getTime());
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        // Hours and minutes come from two(), so the wheels show 00–23 and 00–59 and each index
        // equals its number.
        final NumberPicker d = wheel(R.id.picker_date, dates), h = wheel(R.id.picker_hour, two(24)), m = wheel(R.id.picker_minute, two(60));
        Calendar now = Calendar.getInstance();
        try {
            // A null or unparsable chooseDate throws and is ignored, which leaves the current
            // time.
            Date init = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(chooseDate);
            if (init != null) now.setTime(init);
        } catch (ParseException | NullPointerException ignored) {
        }
        // A chosen day outside the 366-day list, such as one in the past, gives -1 and falls back
        // to today, while the hour and minute still come from chooseDate.
        int di = java.util.Arrays.asList(dates).indexOf(day.format(now.getTime()));
        d.setValue(Math.max(di, 0));
        h.setValue(now.get(Calendar.HOUR_OF_DAY));
        m.setValue(now.get(Calendar.MINUTE));
        findViewById(R.id.picker_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.picker_ok).setOnClickListener(v -> {
            dismiss();
            // Indexes become strings here: hour index 9 and minute index 5 give "09" and "05".
            onSelect.onSelect(dates[d.getValue()], two(24)[h.getValue()], two(60)[m.getValue()]);
        });
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static String[] two(int n) {
        String[] s = new String[n];
        for (int i = 0; i < n; i++) s[i] = (i < 10 ? "0" : "") + i;
        return s;
    }

    private NumberPicker wheel(int id, String[] values) {
        NumberPicker p = findViewById(id);
        p.setMinValue(0);
        p.setMaxValue(values.length - 1);
        p.setDisplayedValues(values);
        p.setWrapSelectorWheel(false);
        return p;
    }
}
