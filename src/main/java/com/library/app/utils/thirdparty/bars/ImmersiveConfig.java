/*
 * Applies nullable bar settings inherited from BaseImmersiveConfig to an activity's window,
 * leaving each null setting as it is. Colours go through Window; the rest are system UI visibility
 * bits built from the current value and written once at the end.
 */
package com.library.app.utils.thirdparty.bars;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** System bar settings of a screen; apply(activity) puts the ones that are set in place. */
public class ImmersiveConfig extends BaseImmersiveConfig {

    public void apply(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (mStatusBarColor != null) {
            // Translucent status is cleared and bar backgrounds are drawn by the window, so the
            // set colour shows.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(mStatusBarColor);
        }
        if (mNavigationBarColor != null) window.setNavigationBarColor(mNavigationBarColor);
        if (isStatusBarTextColorDark != null) {
            // Sets or clears only the light-status-bar bit, keeping the other bits already
            // present.
            flags = isStatusBarTextColorDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // Boolean.TRUE.equals treats a null setting as false.
        if (Boolean.TRUE.equals(isDrawUnderStatusBar)) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            // Drawing under the status bar with no colour set makes the bar transparent, so
            // content shows through it.
            if (mStatusBarColor == null) window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (Boolean.TRUE.equals(isDrawUnderNavigationBar)) flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        if (Boolean.TRUE.equals(isHideStatusBar)) flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Boolean.TRUE.equals(isHideNavigationBar)) flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        decor.setSystemUiVisibility(flags);
    }
}
