/*
 * Shows a short toast on the main thread from any calling thread, after logging any attached error
 * as a warning.
 */
package com.library.app.wrapper.toast;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.library.app.wrapper.utils.AppContext;

/** Short toasts from any thread; an attached error is logged. */
public class Toaster {
    private final CharSequence text;
    private Throwable error;

    private Toaster(CharSequence text) {
        this.text = text;
    }

    public static Toaster create(CharSequence text) {
        return new Toaster(text);
    }

    public static void show(CharSequence text) {
        create(text).show();
    }

    public Toaster error(Throwable error) {
        this.error = error;
        return this;
    }

    public void show() {
        if (error != null) Log.w("Toaster", String.valueOf(text), error);
        // The error is logged even when the text is null or empty; in that case no toast is shown.
        if (text == null || text.length() == 0) return;
        Runnable r = () -> Toast.makeText(AppContext.ctx(), text, Toast.LENGTH_SHORT).show();
        // Off the main thread, the toast is posted to the main looper, so it appears after the
        // call returns.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
