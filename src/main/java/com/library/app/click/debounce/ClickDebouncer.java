package com.library.app.click.debounce;

import android.view.View;

/** Drops repeated clicks: check(view) is true when the view was clicked less than 500 ms ago. */
public class ClickDebouncer {
    public static final long INTERVAL = 500;
    private static final int KEY = 0x7f0affff;

    public static boolean check(View view) {
        long now = android.os.SystemClock.elapsedRealtime();
        Object last = view.getTag(KEY);
        if (last instanceof Long && now - (Long) last < INTERVAL) return true;
        view.setTag(KEY, now);
        return false;
    }
}
