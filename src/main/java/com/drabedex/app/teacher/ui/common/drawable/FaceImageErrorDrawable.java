/*
 * Draws a grey placeholder that rebuilds its shapes from the current bounds on every draw, so it
 * scales with any view size. A single Paint is reused for the background, the head and the
 * shoulders. That Paint also holds the alpha and colour filter the caller sets.
 */
package com.drabedex.app.teacher.ui.common.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/** Placeholder for a face picture that failed to load: a grey field with a head-and-shoulders outline. */
public class FaceImageErrorDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FaceImageErrorDrawable(Context context) {
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect b = getBounds();
        paint.setColor(0xFFEEEEEE);
        canvas.drawRect(b, paint);
        // The figure is sized from the shorter side so the head stays round in a non-square area.
        // For example, 200×100 bounds give s = 100, so the head has radius 16 and is centred 12
        // above the middle.
        float s = Math.min(b.width(), b.height()), cx = b.exactCenterX(), cy = b.exactCenterY();
        paint.setColor(0xFFCCCCCC);
        canvas.drawCircle(cx, cy - s * 0.12f, s * 0.16f, paint);
        // The shoulders are an oval 0.56·s wide, running from 0.08·s to 0.45·s below the centre.
        // This leaves a 0.04·s gap under the head, whose bottom edge sits at 0.04·s below the
        // centre.
        canvas.drawOval(cx - s * 0.28f, cy + s * 0.08f, cx + s * 0.28f, cy + s * 0.45f, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
