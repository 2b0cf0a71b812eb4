/*
 * Shows a confirm card whose name, head photo and background the caller fills in; each setter
 * looks up its view when it is called.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.drabedex.app.teacher.R;

/** Asks whether the recognised child (photo and name) is the one being added. */
public class BabyConfirmDialog extends Dialog {
    public BabyConfirmDialog(Context context) {
        super(context, R.style.BaseDialog);
        setContentView(R.layout.dialog_baby_confirm);
    }

    public void setNameText(String name) {
        ((TextView) findViewById(R.id.baby_name)).setText(name);
    }

    public void setIvHead(String url) {
        // Glide loads the URL asynchronously, so the head photo may appear after the dialog is
        // already showing.
        Glide.with(getContext()).load(url).into((ImageView) findViewById(R.id.baby_head));
    }

    public void setBackgroundImage(Bitmap bitmap) {
        ((ImageView) findViewById(R.id.baby_bg)).setImageBitmap(bitmap);
    }

    /**
     * Neither button dismisses the dialog by itself, so the listeners passed here must close it;
     * until one is set, a tap does nothing.
     */
    public void setCancleClickListener(View.OnClickListener l) {
        findViewById(R.id.baby_cancel_btn).setOnClickListener(l);
    }

    public void setOkClickListener(View.OnClickListener l) {
        findViewById(R.id.baby_ok_btn).setOnClickListener(l);
    }
}
