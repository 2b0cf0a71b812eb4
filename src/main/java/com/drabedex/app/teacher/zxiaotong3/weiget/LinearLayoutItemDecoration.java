/*
 * Adds vertical spacing to RecyclerView rows according to a mode string. Any other mode, including
 * null, falls through to spacing between rows.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Space (px) around list rows: "bottom_decoration" only below the last row, "top_decoration" above the first, else between rows. */
public class LinearLayoutItemDecoration extends RecyclerView.ItemDecoration {
    private final String mode;
    private final int space;

    public LinearLayoutItemDecoration(String mode, int space) {
        this.mode = mode;
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect out, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The last row is found from the state's item count at layout time, not from the number of
        // children on screen.
        int p = parent.getChildAdapterPosition(view), n = state.getItemCount();
        if ("bottom_decoration".equals(mode)) {
            if (p == n - 1) out.bottom = space;
        } else if ("top_decoration".equals(mode)) {
            if (p == 0) out.top = space;
        } else if (p > 0) {
            // Space goes above every row except the first, so n rows get n - 1 gaps.
            out.top = space;
        }
    }
}
