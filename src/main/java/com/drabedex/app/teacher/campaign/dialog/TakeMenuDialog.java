/*
 * Dialog that lists the titles through MenuViews, pinned to the top at full width; a tap closes it
 * and passes the position to the listener.
 */
package com.drabedex.app.teacher.campaign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.drabedex.app.teacher.R;

import java.util.List;

/** Menu of all tab titles at the top of the screen; a tap reports the tab's position. */
public class TakeMenuDialog extends Dialog {
    public interface OnTabClick {
        void onClick(int position);
    }

    public TakeMenuDialog(Context context, List<String> titles, final OnTabClick listener) {
        super(context, R.style.BaseDialog);
        setContentView(MenuViews.list(context, titles, (p, s) -> {
            dismiss();
            listener.onClick(p);
        }));
        Window w = getWindow();
        // getWindow can return null; placement is then left to the style.
        if (w != null) {
            w.setGravity(Gravity.TOP);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
