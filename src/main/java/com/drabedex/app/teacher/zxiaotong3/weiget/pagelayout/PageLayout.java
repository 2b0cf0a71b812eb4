/*
 * Replaces a content view in its parent with a FrameLayout holding that view plus an empty and an
 * error view, all filling the frame. The Builder gathers the views and create() does the swap.
 * show() keeps exactly one of the three visible and sets the others to GONE.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.pagelayout;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Wraps a content view (put in its place in the parent) and switches it with an empty or an error view.
 * hide() shows the content again.
 */
public class PageLayout extends FrameLayout {
    /**
     * All three views are set by create(); show() needs them non-null, so a PageLayout is usable
     * only through the Builder.
     */
    private View content, emptyView, errorView;
    private TextView emptyText;

    public PageLayout(Context context) {
        super(context);
    }

    private void show(View v) {
        content.setVisibility(v == content ? VISIBLE : GONE);
        emptyView.setVisibility(v == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(v == errorView ? VISIBLE : GONE);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showError() {
        show(errorView);
    }

    public void hide() {
        show(content);
    }

    /** The text view named by setEmpty, if it is a TextView. */
    public TextView getEmptyText() {
        return emptyText;
    }

    public static class Builder {
        private final Context context;
        private View target, empty, error;
        private int emptyTextId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initPage(View target) {
            this.target = target;
            return this;
        }

        public Builder setEmpty(int layoutId, int textViewId) {
            // Inflated without a parent, so the root's layout params are dropped and create()
            // gives it MATCH_PARENT.
            return setEmpty(LayoutInflater.from(context).inflate(layoutId, null), textViewId);
        }

        public Builder setEmpty(View view, int textViewId) {
            empty = view;
            emptyTextId = textViewId;
            return this;
        }

        public Builder setError(View view) {
            error = view;
            return this;
        }

        private TextView text(String s) {
            TextView t = new TextView(context);
            t.setText(s);
            t.setGravity(Gravity.CENTER);
            t.setTextColor(0xFF999999);
            return t;
        }

        public PageLayout create() {
            PageLayout p = new PageLayout(context);
            // The wrapper takes the target's index and layout params in the parent; without a
            // parent it only wraps.
            ViewGroup parent = (ViewGroup) target.getParent();
            if (parent != null) {
                int i = parent.indexOfChild(target);
                ViewGroup.LayoutParams lp = target.getLayoutParams();
                // Removed first because a view can have only one parent, and it is added to the
                // wrapper below.
                parent.removeView(target);
                parent.addView(p, i, lp);
            }
            p.content = target;
            p.emptyView = empty != null ? empty : text("暂无数据");
            p.errorView = error != null ? error : text("网络错误，请稍后重试");
            // If no view has that id or it is not a TextView, getEmptyText() returns null.
            View t = p.emptyView.findViewById(emptyTextId);
            if (t instanceof TextView) p.emptyText = (TextView) t;
            for (View v : new View[]{target, p.emptyView, p.errorView}) {
                p.addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            // A new layout starts on the content view.
            p.hide();
            return p;
        }
    }
}
