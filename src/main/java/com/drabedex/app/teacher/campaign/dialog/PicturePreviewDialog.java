/*
 * Dialog whose only content is an ImageView on black; show(bitmap) sets the picture and then opens
 * the dialog.
 */
package com.drabedex.app.teacher.campaign.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.drabedex.app.teacher.R;

/** Shows one picture full screen; a tap closes it. */
public class PicturePreviewDialog extends Dialog {
    private final ImageView image;

    public PicturePreviewDialog(Context context) {
        super(context, R.style.BaseDialog);
        image = new ImageView(context);
        // FIT_CENTER keeps the aspect ratio, so any unused space shows the black background.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setBackgroundColor(0xFF000000);
        image.setOnClickListener(v -> dismiss());
        setContentView(image);
        Window w = getWindow();
        // The window is sized to full screen after setContentView; this step is skipped if there
        // is no window.
        if (w != null) w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void show(Bitmap bitmap) {
        image.setImageBitmap(bitmap);
        show();
    }
}
