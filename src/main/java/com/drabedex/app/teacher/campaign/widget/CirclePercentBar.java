/*
 * setPercentData clamps the value and asks for a redraw. onDraw then paints a grey full ring, an
 * orange arc for the percentage starting at the top, and the rounded value centred inside the
 * ring.
 */
package com.drabedex.app.teacher.campaign.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** Ring with a coloured arc for a percentage (0-100) and the percentage in the middle. */
public class CirclePercentBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float percent;

    public CirclePercentBar(Context context) {
        this(context, null);
    }

    public CirclePercentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPercentData(float percent) {
        // Clamped to 0..100, so 130 draws a full arc and -5 draws none.
        this.percent = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side. At 200x200 it is 20, and the ring's rectangle
        // runs from 20 to 180 on each axis.
        float w = getWidth(), h = getHeight(), stroke = Math.min(w, h) / 10f;
        rect.set(stroke, stroke, w - stroke, h - stroke);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0xFFEEEEEE);
        canvas.drawArc(rect, 0, 360, false, paint);
        paint.setColor(0xFFFF8A3D);
        // Starts at the top (-90°) and sweeps clockwise 3.6° per percent, so 25 gives 90°.
        canvas.drawArc(rect, -90, 3.6f * percent, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF333333);
        paint.setTextSize(Math.min(w, h) / 5f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Subtracting half of ascent plus descent centres the text vertically. A percent of 66.6
        // prints as "67%".
        canvas.drawText(Math.round(percent) + "%", w / 2, h / 2 - (paint.ascent() + paint.descent()) / 2, paint);
    }
}
