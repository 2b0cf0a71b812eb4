/*
 * Package-private helpers shared by the menu dialogs. list builds a vertical white list of centred
 * text rows with dividers, and reports a tap as its position and text through OnItem.
 */
package com.drabedex.app.teacher.campaign.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/** Builds the plain item lists of the menu dialogs. */
class MenuViews {
    interface OnItem {
        void onItem(int position, String text);
    }

    /**
     * Rounds dp to the nearest pixel: 44dp at density 2.625 is 115.5, plus 0.5 truncates to 116.
     */
    static int dp(Context c, int v) {
        return (int) (v * c.getResources().getDisplayMetrics().density + 0.5f);
    }

    static TextView row(Context c, String text) {
        TextView t = new TextView(c);
        t.setText(text);
        t.setTextColor(0xFF333333);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        t.setGravity(Gravity.CENTER);
        t.setPadding(dp(c, 16), 0, dp(c, 16), 0);
        return t;
    }

    /**
     * Each row is full width and 44dp high; an empty list returns an empty layout.
     */
    static LinearLayout list(Context c, List<String> items, final OnItem onItem) {
        LinearLayout l = new LinearLayout(c);
        l.setOrientation(LinearLayout.VERTICAL);
        l.setBackgroundColor(Color.WHITE);
        for (int i = 0; i < items.size(); i++) {
            final int p = i;
            final String s = items.get(i);
            TextView t = row(c, s);
            // p and s are copied per row, so each listener reports its own item.
            t.setOnClickListener(v -> onItem.onItem(p, s));
            l.addView(t, new LinearLayout.LayoutParams(-1, dp(c, 44)));
            // Dividers go only between rows, so n items get n-1 lines.
            if (i < items.size() - 1) {
                View line = new View(c);
                line.setBackgroundColor(0xFFEEEEEE);
                l.addView(line, new LinearLayout.LayoutParams(-1, 1));
            }
        }
        return l;
    }
}
