/*
 * A spinner with "加载中..." on a dark box, built in code without a layout. Back and outside taps
 * cannot cancel it, so the caller must dismiss it.
 */
package com.drabedex.app.teacher.my.recruit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Non-cancelable "loading" dialog shown while a request is in flight. */
public class NetLodingDialog extends Dialog {
    public NetLodingDialog(Context context) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(60, 40, 60, 40);
        box.setBackgroundColor(0xCC000000);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        box.addView(text);
        setContentView(box);
        setCancelable(false);
        // Clearing the window background leaves only the padded box visible, without the default
        // dialog frame; the padding values are pixels.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
