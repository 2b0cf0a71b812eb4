package com.drabedex.app.teacher.zxiaotong3.weiget.guide.model;

import android.graphics.RectF;
import android.view.View;

/** A view cut out of the guide's dark background. */
public class HighLight {
    public enum Shape {CIRCLE, CIRCLE_DASH, RECTANGLE, OVAL, ROUND_RECTANGLE, ROUND_RECTANGLE_CUSTOM}

    public final View view;
    public final Shape shape;
    public final int round, padding;
    public final HighlightOptions options;

    public HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    /** The view's bounds in the coordinates of target, grown by padding. */
    public RectF rectIn(View target) {
        int[] a = new int[2], b = new int[2];
        view.getLocationInWindow(a);
        target.getLocationInWindow(b);
        float l = a[0] - b[0] - padding, t = a[1] - b[1] - padding;
        return new RectF(l, t, l + view.getWidth() + 2 * padding, t + view.getHeight() + 2 * padding);
    }
}
