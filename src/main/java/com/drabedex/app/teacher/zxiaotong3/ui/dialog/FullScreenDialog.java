package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.drabedex.app.teacher.R;

/** Full-screen chooser of how to publish an activity (AI+ or custom). The tapped button goes to the callback. */
public class FullScreenDialog extends Dialog {
    public FullScreenDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_full_screen_publish);
        Window w = getWindow();
        if (w != null) w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        findViewById(R.id.publish_close_btn).setOnClickListener(v -> dismiss());
    }

    public void show(final View.OnClickListener onClick) {
        for (int id : new int[]{R.id.ai_publish_btn, R.id.style_publish_btn}) {
            findViewById(id).setOnClickListener(v -> {
                dismiss();
                onClick.onClick(v);
            });
        }
        show();
    }
}
