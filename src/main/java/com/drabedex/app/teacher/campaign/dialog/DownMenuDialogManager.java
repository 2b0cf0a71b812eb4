/*
 * Collects menu entries through chained calls; create then builds a bottom-anchored dialog from
 * them. Each entry is stored as text in names and as a click action in actions, at the same index.
 * create walks both lists in order, adding a full-width row and a thin divider for each entry,
 * then a separate cancel row. Colours and the dismiss flag are read at create time, so set them
 * before calling it.
 */
package com.drabedex.app.teacher.campaign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

import java.util.ArrayList;
import java.util.List;

/** Builds a bottom menu dialog: one row per item, then a "取消" row. */
public class DownMenuDialogManager {
    /** Dark menu text. */
    public static final int M_MOD_2 = 0xFF333333;
    private final Context context;
    /**
     * names and actions are parallel lists, and add is their only writer, which keeps their sizes
     * equal.
     */
    private final List<String> names = new ArrayList<>();
    private final List<View.OnClickListener> actions = new ArrayList<>();
    private int menuTextColor = M_MOD_2, cancelTextColor = 0xFF999999;
    /**
     * False by default, so an item click leaves the menu open unless this is set.
     */
    private boolean itemDismiss;
    /**
     * Set by create; the item and cancel row listeners read this field to close the dialog.
     */
    private Dialog dialog;

    /** Called with the item's text, or (for addItems) with the item's index. */
    public static abstract class OnMenuItemClickListener {
        public void onClick(String value) {
        }

        public void onClick(int position) {
        }
    }

    /** Lambda form of an item listener. */
    public interface OnMenuClick {
        void onClick(String value);
    }

    private DownMenuDialogManager(Context context) {
        this.context = context;
    }

    public static DownMenuDialogManager instance(Context context) {
        return new DownMenuDialogManager(context);
    }

    public DownMenuDialogManager setMenuTextColor(int color) {
        menuTextColor = color;
        return this;
    }

    public DownMenuDialogManager setCancleTextColor(int color) {
        cancelTextColor = color;
        return this;
    }

    /** Whether an item click closes the menu. */
    public DownMenuDialogManager setItemDismiss(boolean dismiss) {
        itemDismiss = dismiss;
        return this;
    }

    /**
     * The listener receives the item's text through onClick(String).
     */
    public DownMenuDialogManager addItem(final String name, final OnMenuItemClickListener l) {
        return add(name, v -> l.onClick(name));
    }

    public DownMenuDialogManager addItem(final String name, final OnMenuClick l) {
        return add(name, v -> l.onClick(name));
    }

    /**
     * Each listener receives the item's zero-based index within this list, not within the whole
     * menu, through onClick(int). p copies i because the lambda needs an effectively final value.
     */
    public DownMenuDialogManager addItems(List<String> items, final OnMenuItemClickListener l) {
        for (int i = 0; i < items.size(); i++) {
            final int p = i;
            add(items.get(i), v -> l.onClick(p));
        }
        return this;
    }

    private DownMenuDialogManager add(String name, View.OnClickListener a) {
        names.add(name);
        actions.add(a);
        return this;
    }

    /**
     * Each call builds a new Dialog and stores it in dialog, which the row listeners read when
     * clicked.
     */
    public Dialog create() {
        dialog = new Dialog(context, R.style.BottomDialog);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFF5F5F5);
        for (int i = 0; i < names.size(); i++) {
            final View.OnClickListener a = actions.get(i);
            TextView t = row(names.get(i), menuTextColor);
            t.setOnClickListener(v -> {
                // When itemDismiss is set the dialog closes first, then the item's action runs.
                if (itemDismiss) dialog.dismiss();
                a.onClick(v);
            });
            // -1 is MATCH_PARENT width; each row is 50dp high and followed by a 1px divider.
            root.addView(t, new LinearLayout.LayoutParams(-1, dp(50)));
            View line = new View(context);
            line.setBackgroundColor(0xFFEEEEEE);
            root.addView(line, new LinearLayout.LayoutParams(-1, 1));
        }
        // The cancel row always follows the items, even when none were added, and it only closes
        // the dialog.
        TextView cancel = row("取消", cancelTextColor);
        cancel.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, dp(50));
        // An 8dp gap separates the cancel row from the last divider.
        lp.topMargin = dp(8);
        root.addView(cancel, lp);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        // getWindow can return null, hence the check; otherwise the dialog sits at the bottom at
        // full width.
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private TextView row(String text, int color) {
        TextView t = new TextView(context);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setGravity(Gravity.CENTER);
        t.setBackgroundColor(Color.WHITE);
        return t;
    }

    private int dp(int v) {
        // Rounds dp to the nearest pixel: 50dp at density 2.75 is 137.5, plus 0.5 gives 138 after
        // truncation.
        return (int) (v * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
