/*
 * An AppCompat EditText that draws a light grey, 2 px line along its bottom edge after the normal
 * text drawing.
 */
package com.drabedex.app.teacher.utilitys;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An input with a line under it. */
public class LineEditText extends AppCompatEditText {
    private final Paint paint = new Paint();

    public LineEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.LTGRAY);
        paint.setStrokeWidth(2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The canvas is in scrolled coordinates, so offsetting by getScrollX keeps the line under
        // the visible area when the text scrolls sideways.
        canvas.drawLine(getScrollX(), getHeight() - 1, getScrollX() + getWidth(), getHeight() - 1, paint);
    }
}
