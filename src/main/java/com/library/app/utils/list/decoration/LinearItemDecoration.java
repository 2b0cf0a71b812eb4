/*
 * RecyclerView decoration that reserves space after each item and paints a divider rectangle into
 * it, below items in a vertical list and right of them in a horizontal one. getItemOffsets and
 * onDraw share hasDivider, so space is reserved exactly where a divider is painted. The last
 * excludeFromBottom adapter items get neither.
 */
package com.library.app.utils.list.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Dividers between the items of a linear list, none after the last excludeFromBottom items. */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final Paint paint = new Paint();
    /**
     * Divider thickness in px, never below 1; excludeFromBottom starts at 0, so by default every
     * item, the last included, gets a divider.
     */
    private int dividerHeight = 1, excludeFromBottom;

    public LinearItemDecoration(int orientation) {
        this.orientation = orientation;
        paint.setColor(0xFFEEEEEE);
    }

    public void setDividerHeight(float px) {
        // Rounded then floored at 1: 0.4 px gives 1, 2.6 px gives 3.
        dividerHeight = Math.max(1, Math.round(px));
    }

    public void setDividerColor(int color) {
        paint.setColor(color);
    }

    public void setExcludeDividerCountFromBottom(int count) {
        excludeFromBottom = count;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int pos = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // With 10 items and excludeFromBottom 1, positions 0 to 8 get a divider and 9 does not;
        // views with no adapter position get none.
        return pos != RecyclerView.NO_POSITION && pos < count - excludeFromBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect out, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only VERTICAL is tested; any other orientation value is treated as horizontal.
        if (!hasDivider(view, parent)) out.set(0, 0, 0, 0);
        else if (orientation == LinearLayoutManager.VERTICAL) out.set(0, 0, 0, dividerHeight);
        else out.set(0, 0, dividerHeight, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            if (!hasDivider(v, parent)) continue;
            if (orientation == LinearLayoutManager.VERTICAL) {
                // Paints into the space reserved below the child, from its bottom edge down by
                // dividerHeight, across the child's width.
                c.drawRect(v.getLeft(), v.getBottom(), v.getRight(), v.getBottom() + dividerHeight, paint);
            } else {
                // Horizontal case: a strip right of the child, dividerHeight wide, over the
                // child's height.
                c.drawRect(v.getRight(), v.getTop(), v.getRight() + dividerHeight, v.getBottom(), paint);
            }
        }
    }
}
