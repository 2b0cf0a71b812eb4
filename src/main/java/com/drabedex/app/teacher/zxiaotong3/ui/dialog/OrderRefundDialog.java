/*
 * Shows a bottom-anchored dialog whose content is a vertical list built in code: a grey title row,
 * then one centred row per refund reason given to setDateIn. The constructor builds the list and
 * title once and pins the window to the bottom edge at full width. setDateIn drops every row after
 * the title and rebuilds them from the new reasons. Tapping a row dismisses the dialog, then
 * passes that reason's id to the callback.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.OrderTemplatesEntity;

import java.util.List;

/** Bottom list of refund reasons; a tap reports the reason's id. */
public class OrderRefundDialog extends Dialog {
    /**
     * Child 0 is the title row added in the constructor; reason rows start at index 1.
     */
    private final LinearLayout list;

    public interface OnOkBtn {
        void onOkClick(int reasonId);
    }

    public OrderRefundDialog(Context context) {
        super(context, R.style.BottomDialog);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(0xFFFFFFFF);
        TextView title = row("退款原因");
        title.setTextColor(0xFF999999);
        // -1 is MATCH_PARENT, so the title spans the full width at a fixed 44dp height.
        list.addView(title, new LinearLayout.LayoutParams(-1, dp(44)));
        setContentView(list);
        Window w = getWindow();
        // Sets full width, content height and bottom gravity so the list sits against the bottom
        // edge.
        if (w != null) {
            w.setGravity(Gravity.BOTTOM);
            w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private int dp(int v) {
        // Scales by screen density and truncates the result; for example 44 at density 2.75 gives
        // 121 pixels.
        return (int) (v * getContext().getResources().getDisplayMetrics().density);
    }

    private TextView row(String text) {
        TextView t = new TextView(getContext());
        t.setText(text);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        t.setTextColor(0xFF333333);
        t.setGravity(Gravity.CENTER);
        return t;
    }

    /** The reasons to offer and who gets the choice. */
    public void setDateIn(List<OrderTemplatesEntity> reasons, final OnOkBtn onOkBtn) {
        while (list.getChildCount() > 1) list.removeViewAt(1);
        // A null list leaves just the title row showing.
        if (reasons == null) return;
        for (final OrderTemplatesEntity r : reasons) {
            TextView t = row(r.getContent());
            t.setOnClickListener(v -> {
                // The dialog is dismissed before the callback runs, so the callback can open
                // another dialog or screen.
                dismiss();
                onOkBtn.onOkClick(r.getId());
            });
            list.addView(t, new LinearLayout.LayoutParams(-1, dp(48)));
        }
    }
}
