package com.drabedex.app.teacher.utilitys;

import android.content.Context;
import android.widget.Toast;

import com.library.app.wrapper.utils.AppContext;

/** Short toasts. */
public class ToastUtile {
    public static void showText(Context context, CharSequence text) {
        Toast.makeText(context != null ? context : AppContext.ctx(), text, Toast.LENGTH_SHORT).show();
    }
}
