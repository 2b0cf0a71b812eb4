package com.drabedex.app.teacher.campaign.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.Arrays;
import java.util.List;

/** Drop-down of the map distance ranges 0 (all) to 5 (over 24 km). */
public class DistanceMenuDialog extends PopupWindow {
    private static final List<String> TITLES = Arrays.asList("全部距离", "0-3公里", "3-6公里", "6-12公里", "12-24公里", "24公里以上");
    private final OnMenuItemClick listener;
    private int index;

    public interface OnMenuItemClick {
        /** index -1: the range did not change (see onResume). */
        void onClick(int index, String title);
    }

    public DistanceMenuDialog(Context context, int index, final OnMenuItemClick listener) {
        super(context);
        this.index = index;
        this.listener = listener;
        setContentView(MenuViews.list(context, TITLES, (p, s) -> {
            this.index = p;
            dismiss();
            listener.onClick(p, s);
        }));
        setWidth(MenuViews.dp(context, 130));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }

    /** Reports the current range again, with index -1, e.g. after returning to the map. */
    public void onResume() {
        listener.onClick(-1, TITLES.get(index));
    }
}
