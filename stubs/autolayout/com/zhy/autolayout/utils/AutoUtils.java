// Stand-in for hongyang AutoLayout: AutoUtils. Views keep their own sizes; one design pixel is
// screen width / 750 (the design width assumed here).
package com.zhy.autolayout.utils;

import android.content.res.Resources;
import android.view.View;

public class AutoUtils {
    public static void autoSize(View view) {
    }

    public static float getPercentWidth1px() {
        return Resources.getSystem().getDisplayMetrics().widthPixels / 750f;
    }
}
