/*
 * A plain dialog whose show(bean) builds a fresh tappable image view on each call, loads the first
 * home-page picture into it with Glide, then shows itself.
 */
package com.drabedex.app.teacher.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drabedex.app.teacher.bean.AdInfoBean;

/** The home-page advert popup: the advert's first picture; a tap closes it. */
public class HomeAdDialog extends Dialog {

    public HomeAdDialog(Context context) {
        super(context);
    }

    public void show(AdInfoBean bean) {
        ImageView image = new ImageView(getContext());
        image.setAdjustViewBounds(true);
        image.setOnClickListener(v -> dismiss());
        setContentView(image);
        // bean.getData() must not be null; with no pictures the dialog still shows, holding an
        // empty image.
        if (bean.getData().getHomePageImgs() != null && !bean.getData().getHomePageImgs().isEmpty()) {
            Glide.with(getContext()).load(bean.getData().getHomePageImgs().get(0).getImgUrl()).into(image);
        }
        show();
    }
}
