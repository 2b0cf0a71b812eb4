/*
 * Draws one bar that follows the ViewPager. Scroll callbacks keep a fractional page position, and
 * onDraw divides the width into one slot per page and fills the middle half of the slot at that
 * position.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.aia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/** A bar under a row of equal tabs that follows the pager's page. */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Fractional, e.g. 1.5 is halfway between pages 1 and 2.
     */
    private float position;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2EB66B);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // onPageScrolled gives the page index plus its offset, so the bar moves smoothly during a
        // swipe.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int p, float offset, int px) {
                position = p + offset;
                invalidate();
            }
        });
        // Starts at the current page so the bar is in place before any scrolling.
        position = pager.getCurrentItem();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until a pager with a non-empty adapter is attached.
        if (pager == null || pager.getAdapter() == null || pager.getAdapter().getCount() == 0) return;
        float w = (float) getWidth() / pager.getAdapter().getCount();
        // Width 900 with 3 pages gives slots of 300; at position 1 the bar spans x 375 to 525.
        canvas.drawRect(position * w + w / 4, 0, position * w + w * 3 / 4, getHeight(), paint);
    }
}
