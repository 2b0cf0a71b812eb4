/*
 * Builder-style wrapper: Builder keeps the context, setTitle overrides the default prompt, and
 * create returns a new, unshown TimeChooseHHMMDialog on each call, which the caller must show.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/** Hour and minute picker that reports the choice as "HH:mm". */
public class BankDateHHMMPickerDialog {
    private final Context context;
    private String title = "请选择时间";

    public static abstract class OnDateTimeSelectListener {
        protected abstract void onDateTimeSelect(String text);

        /**
         * This is package-private, so only this package's dialogs can deliver a choice; subclasses
         * implement onDateTimeSelect.
         */
        void select(String text) {
            onDateTimeSelect(text);
        }
    }

    private BankDateHHMMPickerDialog(Context context) {
        this.context = context;
    }

    public static BankDateHHMMPickerDialog Builder(Context context) {
        return new BankDateHHMMPickerDialog(context);
    }

    public BankDateHHMMPickerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public Dialog create(final OnDateTimeSelectListener listener) {
        TimeChooseHHMMDialog d = new TimeChooseHHMMDialog(context);
        d.setTitleText(title);
        // The listener must not be null, because it is called on every completed choice.
        d.setChooseComplete(time -> listener.select(time.toString()));
        return d;
    }
}
