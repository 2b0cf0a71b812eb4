/*
 * Glide bitmap transformation that scales the source just enough to cover the output, then shifts
 * it so the relative focus point lands as near the output centre as the edges allow. equals,
 * hashCode and the disk cache key all come from the focus coordinates, so crops with equal focus
 * share cache entries.
 */
package com.library.app.image.loader.glide.transformation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/** Like centre crop, but keeps the focus point (relative, 0..1) as near the middle as the picture allows. */
public class FocusCrop extends BitmapTransformation {
    private final PointF focus;

    public FocusCrop(PointF focus) {
        this.focus = focus;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap src, int outWidth, int outHeight) {
        // A source already at the output size is returned untouched, without drawing into a pooled
        // bitmap.
        if (src.getWidth() == outWidth && src.getHeight() == outHeight) return src;
        // Cover scale takes the larger ratio so both sides fill the output; 400x200 into 100x100
        // gives max(0.25, 0.5) = 0.5, a 200x100 image.
        float scale = Math.max(outWidth / (float) src.getWidth(), outHeight / (float) src.getHeight());
        float w = src.getWidth() * scale, h = src.getHeight() * scale;
        // The offset first centres the focus, then is clamped to between output minus scaled size
        // and 0 so no empty band shows. With that example and focus.x 0.9: 50 - 180 = -130,
        // clamped to 100 - 200 = -100, showing the right edge.
        float dx = clamp(outWidth / 2f - focus.x * w, outWidth - w), dy = clamp(outHeight / 2f - focus.y * h, outHeight - h);
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate(dx, dy);
        // The target bitmap comes from Glide's pool; a source without a config is drawn as
        // ARGB_8888.
        Bitmap out = pool.get(outWidth, outHeight, src.getConfig() != null ? src.getConfig() : Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(src, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private static float clamp(float v, float min) {
        // Caps v at 0 and floors it at min, which is never above 0 because the cover scale makes
        // the scaled size at least the output size.
        return Math.max(min, Math.min(0, v));
    }

    @Override
    public boolean equals(Object o) {
        // Equal when the other crop's focus has the same x and y as this one.
        return o instanceof FocusCrop && ((FocusCrop) o).focus.equals(focus.x, focus.y);
    }

    @Override
    public int hashCode() {
        return ("FocusCrop" + focus.x + "," + focus.y).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("FocusCrop" + focus.x + "," + focus.y).getBytes());
    }
}
