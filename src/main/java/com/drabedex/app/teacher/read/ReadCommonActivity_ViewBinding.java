/*
 * Fills ReadCommonActivity's three bound view fields by id from a source view, by default the
 * window's decor view, and clears them on unbind.
 */
package com.drabedex.app.teacher.read;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.widget.PullRefreshLayout;
import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class ReadCommonActivity_ViewBinding implements Unbinder {
    private ReadCommonActivity target;

    public ReadCommonActivity_ViewBinding(ReadCommonActivity target) {
        // Uses the decor view, so it can only run after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ReadCommonActivity_ViewBinding(ReadCommonActivity target, View source) {
        this.target = target;

        // Each lookup throws if its view is missing or has another type.
        target.aRelativeLayout = Utils.findRequiredViewAsType(source, R.id.activity_read_important_news, "field 'aRelativeLayout'", AutoRelativeLayout.class);
        target.title = Utils.findRequiredViewAsType(source, 2131300665, "field 'title'", TextView.class);
        target.refeshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refeshLayout'", PullRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ReadCommonActivity target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.aRelativeLayout = null;
        target.title = null;
        target.refeshLayout = null;
    }
}
