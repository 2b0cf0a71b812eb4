package com.library.app.utils.adaption.bounds;

import android.view.View;
import android.view.ViewGroup;

/** Moves views clear of the system bars. */
public class ViewLocationUtils {
    /** Adds the status bar height to the view's top margin. */
    public static void adjustViewTopMarginByStatusBar(View view) {
        int id = view.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int h = id > 0 ? view.getResources().getDimensionPixelSize(id) : 0;
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += h;
            view.setLayoutParams(lp);
        }
    }
}
