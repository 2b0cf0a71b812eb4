/*
 * A blank view whose height is the platform's status bar height, looked up by resource name, while
 * its width follows the parent's measure spec as usual.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Spacer as tall as the status bar, for content drawn under it. */
public class HeadFillView extends View {
    public HeadFillView(Context context) {
        this(context, null);
    }

    public HeadFillView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // If the lookup fails, the id is 0 and the view measures 0 px tall.
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int h = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), h);
    }
}
