package com.drabedex.app.teacher.campaign.dialog;

import android.content.Context;

import com.drabedex.app.teacher.campaign.widget.OptionsPickerView;

/** Builds a date + hour + minute picker (OptionsPickerView) with a title and a preselected time. */
public class DateTimePickerDialogManager {
    private final Context context;
    private String title = "", chooseDate;

    /** Receives the choice as its parts and as "yyyy-MM-dd HH:mm:ss". */
    public static abstract class OnDateTimeSelectListener {
        public abstract void onDateTimeSelect(String date, String hours, String minutes);

        protected abstract void onDateTimeSelect(String dataAll);

        void select(String date, String hours, String minutes) {
            onDateTimeSelect(date, hours, minutes);
            onDateTimeSelect(date + " " + hours + ":" + minutes + ":00");
        }
    }

    private DateTimePickerDialogManager(Context context) {
        this.context = context;
    }

    public static DateTimePickerDialogManager Builder(Context context) {
        return new DateTimePickerDialogManager(context);
    }

    public DateTimePickerDialogManager setTitle(String title) {
        this.title = title;
        return this;
    }

    /** "yyyy-MM-dd HH:mm:ss"; null or unreadable starts at now. */
    public DateTimePickerDialogManager initChooseDate(String date) {
        chooseDate = date;
        return this;
    }

    public OptionsPickerView create(final OnDateTimeSelectListener listener) {
        return new OptionsPickerView(context, title, chooseDate, listener::select);
    }
}
