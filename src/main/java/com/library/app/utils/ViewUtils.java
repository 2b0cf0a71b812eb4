/*
 * Visibility toggles that ignore a null view, plus a helper that clips a view to a
 * rounded-rectangle outline.
 */
package com.library.app.utils;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** View helpers. */
public class ViewUtils {
    public static void gone(View view) {
        if (view != null) view.setVisibility(View.GONE);
    }

    public static void visible(View view) {
        if (view != null) view.setVisibility(View.VISIBLE);
    }

    /** Clips the view to a rectangle with round corners (radius in px). */
    public static void clipToRoundRect(View view, final float radius) {
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                // Size is read each time the outline is computed, so the rounding follows the view
                // after layout and resizing.
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight(), radius);
            }
        });
        // Without this the outline only shapes the shadow; clipping to it cuts the content
        // corners.
        view.setClipToOutline(true);
    }
}
