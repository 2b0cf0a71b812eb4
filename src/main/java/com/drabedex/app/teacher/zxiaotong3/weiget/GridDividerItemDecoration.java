/*
 * Gives each grid cell left, right and top offsets so that the columns share the horizontal gap
 * evenly and each row after the first is pushed down by the vertical gap. onDraw then fills those
 * gaps with the paint colour. Offsets come from the adapter position and the span count alone.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** Gaps of the given size (px) and colour between the cells of a grid (none on the outer edges). */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontal, vertical;
    private final Paint paint = new Paint();

    public GridDividerItemDecoration(int horizontalSpace, int verticalSpace, int color) {
        horizontal = horizontalSpace;
        vertical = verticalSpace;
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(@NonNull Rect out, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Layout managers other than GridLayoutManager are treated as a single column.
        int span = parent.getLayoutManager() instanceof GridLayoutManager ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int p = parent.getChildAdapterPosition(view);
        // Views without an adapter position (NO_POSITION, -1), such as ones being removed, get no
        // offsets.
        if (p < 0) return;
        int col = p % span;
        // With 3 columns and 30 px: column 0 gets left 0, right 20; column 1 gets 10 and 10;
        // column 2 gets 20 and 0. Every cell loses 20 px, so widths stay equal and each inner gap
        // is 30.
        out.left = col * horizontal / span;
        out.right = horizontal - (col + 1) * horizontal / span;
        // Positions are mapped to rows and columns as if every item takes one span.
        out.top = p >= span ? vertical : 0;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View v = parent.getChildAt(i);
            // The band above each child is widened by the horizontal gap on both sides so the
            // crossings between rows and columns are filled too.
            c.drawRect(v.getLeft() - horizontal, v.getTop() - vertical, v.getRight() + horizontal, v.getTop(), paint);
            c.drawRect(v.getRight(), v.getTop(), v.getRight() + horizontal, v.getBottom(), paint);
        }
    }
}
