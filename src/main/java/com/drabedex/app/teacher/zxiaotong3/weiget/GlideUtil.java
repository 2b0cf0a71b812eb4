/*
 * Wraps Glide requests for three image styles and one plain bitmap fetch. Each helper ties the
 * request to the given Context. The placeholder and header loaders reuse one ColorDrawable as both
 * placeholder and error image. The rounded loader sets only a placeholder. getBitmap delivers its
 * result through BitmapCallback instead of an ImageView.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** Glide shortcuts: images with a grey placeholder (also shown on error), rounded images, bitmap download. */
public class GlideUtil {

    public interface BitmapCallback {
        /** bitmap is null when the download failed. */
        void onBitmap(Bitmap bitmap);
    }

    public static void loadPlaceholder(Context context, String url, ImageView view) {
        // One drawable serves as both placeholder and error image, so a failed load leaves the
        // same flat grey box that was shown while loading.
        Drawable d = new ColorDrawable(0xFFEEEEEE);
        Glide.with(context).load(url).placeholder(d).error(d).into(view);
    }

    /** Avatar: circle-cropped. */
    public static void loadHeaderPlaceholder(Context context, String url, ImageView view) {
        Drawable d = new ColorDrawable(0xFFDDDDDD);
        Glide.with(context).load(url).placeholder(d).error(d).circleCrop().into(view);
    }

    /** radius in dp. */
    public static void loadRoundedImage(Context context, String url, ImageView view, int radius) {
        // Converts dp to px by screen density and truncates, e.g. radius 8 at density 2.75 gives
        // 22 px; Math.max keeps a radius of 0 dp from reaching RoundedCorners as 0, which it
        // rejects.
        int px = (int) (radius * context.getResources().getDisplayMetrics().density);
        // CenterCrop runs before RoundedCorners, so the corners are cut on the already cropped
        // image that fills the view.
        Glide.with(context).load(url).placeholder(new ColorDrawable(0xFFEEEEEE))
                .transform(new CenterCrop(), new RoundedCorners(Math.max(px, 1))).into(view);
    }

    public static void getBitmap(Context context, String url, final BitmapCallback callback) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                callback.onBitmap(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // A failure arrives as null, so every BitmapCallback has to check for null before
                // using the bitmap.
                callback.onBitmap(null);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
