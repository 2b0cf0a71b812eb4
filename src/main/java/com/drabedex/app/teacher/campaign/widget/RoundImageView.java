/*
 * An image view that clips its own drawing to a rounded rectangle. The corner radii start at 6dp
 * converted to pixels, and setmBorderRadius replaces them with pixel values and redraws the view.
 */
package com.drabedex.app.teacher.campaign.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** ImageView whose picture is clipped to a rounded rectangle (radii in px, 6dp by default). */
public class RoundImageView extends AppCompatImageView {
    private float rx, ry;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rx = ry = 6 * context.getResources().getDisplayMetrics().density;
    }

    public void setmBorderRadius(float rx, float ry) {
        this.rx = rx;
        this.ry = ry;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current width and height on every draw, so size changes
        // need no extra handling.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, rx, ry, Path.Direction.CW);
        // Saving and then restoring to this count limits the clip to what super.onDraw draws.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
