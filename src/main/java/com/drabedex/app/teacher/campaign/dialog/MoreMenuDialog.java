/*
 * Popup that lists the given texts through MenuViews at 150dp wide. A tap dismisses it before the
 * index reaches the listener. It is focusable and outside-touchable with a transparent background,
 * so a touch outside closes it.
 */
package com.drabedex.app.teacher.campaign.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

/** Drop-down menu of the given items; a tap closes it and reports the item's index. */
public class MoreMenuDialog extends PopupWindow {
    public interface OnMenuItemClick {
        void onClick(int index);
    }

    public MoreMenuDialog(Context context, final OnMenuItemClick listener, List<String> items) {
        super(context);
        setContentView(MenuViews.list(context, items, (p, s) -> {
            dismiss();
            listener.onClick(p);
        }));
        setWidth(MenuViews.dp(context, 150));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
    }
}
