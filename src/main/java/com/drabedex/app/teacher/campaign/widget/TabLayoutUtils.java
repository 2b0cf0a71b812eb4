/*
 * Reworks the tabs of a TabLayout by reaching into its first child, the strip that holds the tab
 * views. Each tab gets an equal share of the width, no padding and margins given in dp.
 */
package com.drabedex.app.teacher.campaign.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;

/** Narrows the tab indicator by giving every tab view side margins (in dp). */
public class TabLayoutUtils {
    public static void setIndicator(TabLayout tabs, int leftDip, int rightDip, int topDip) {
        if (tabs.getChildCount() == 0) return;
        ViewGroup strip = (ViewGroup) tabs.getChildAt(0);
        float d = tabs.getResources().getDisplayMetrics().density;
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            // Converts dp to px by density and truncates: 10dp at density 3 gives 30px.
            lp.setMargins((int) (leftDip * d), (int) (topDip * d), (int) (rightDip * d), 0);
            tab.setPadding(0, 0, 0, 0);
            tab.setLayoutParams(lp);
            tab.invalidate();
        }
    }
}
