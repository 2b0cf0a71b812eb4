package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

import java.util.Calendar;

/** Bottom dialog with year, month and day wheels. */
public class ChooseBirthdayDialog extends Dialog {
    private final NumberPicker year, month, day;
    private final TextView title;
    private ChooseComplete chooseComplete;

    public interface ChooseComplete {
        void choose(DateTime dateTime);
    }

    /** A calendar date; month 1-12. */
    public static class DateTime {
        private final int year, month, day;

        public DateTime(int year, int month, int day) {
            this.year = year;
            this.month = month;
            this.day = day;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        /** After today. */
        public boolean isFuture() {
            Calendar c = Calendar.getInstance();
            int today = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
            return year * 10000 + month * 100 + day > today;
        }
    }

    public ChooseBirthdayDialog(Context context) {
        super(context, R.style.BottomDialog);
        setContentView(R.layout.dialog_time_choose);
        title = findViewById(R.id.time_title);
        year = findViewById(R.id.time_first);
        month = findViewById(R.id.time_second);
        day = findViewById(R.id.time_third);
        year.setVisibility(View.VISIBLE);
        int now = Calendar.getInstance().get(Calendar.YEAR);
        year.setMinValue(now - 20);
        year.setMaxValue(now);
        month.setMinValue(1);
        month.setMaxValue(12);
        day.setMinValue(1);
        NumberPicker.OnValueChangeListener fix = (p, o, n) -> day.setMaxValue(days(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(fix);
        month.setOnValueChangedListener(fix);
        findViewById(R.id.time_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.time_ok).setOnClickListener(v -> {
            dismiss();
            if (chooseComplete != null) chooseComplete.choose(new DateTime(year.getValue(), month.getValue(), day.getValue()));
        });
        Window w = getWindow();
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static int days(int y, int m) {
        Calendar c = Calendar.getInstance();
        c.set(y, m - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setChooseComplete(ChooseComplete chooseComplete) {
        this.chooseComplete = chooseComplete;
    }

    /** Opens on the given date, or today when null. */
    public void show(DateTime date) {
        Calendar c = Calendar.getInstance();
        int y = date != null ? date.getYear() : c.get(Calendar.YEAR), m = date != null ? date.getMonth() : c.get(Calendar.MONTH) + 1;
        year.setValue(y);
        month.setValue(m);
        day.setMaxValue(days(year.getValue(), m));
        day.setValue(date != null ? date.getDay() : c.get(Calendar.DAY_OF_MONTH));
        show();
    }
}
