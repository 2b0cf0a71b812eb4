/*
 * Looks up the seven views of an AnalysisFormActivity by id, assigns them to its fields, and
 * attaches one debouncing click listener to imgBack and imgMore; unbind undoes this. The
 * one-argument constructor binds against the activity's decor view, so the activity's content view
 * must already be set. Each lookup is required, so a layout that lacks any of the ids fails during
 * binding and never leaves a null field.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

/** Binds AnalysisFormActivity's views; back and share clicks go to onViewClicked. */
public class AnalysisFormActivity_ViewBinding implements Unbinder {
    private AnalysisFormActivity target;

    public AnalysisFormActivity_ViewBinding(AnalysisFormActivity target) {
        // Uses the whole window as the search root, so views anywhere in the activity's layout are
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public AnalysisFormActivity_ViewBinding(final AnalysisFormActivity target, View source) {
        this.target = target;
        // One listener instance serves both images, so onViewClicked must tell them apart by view
        // id. Debouncing swallows rapid repeat taps.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
        target.reList = Utils.findRequiredViewAsType(source, R.id.re_list, "field 'reList'", RecyclerView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.imgBack.setOnClickListener(click);
        target.imgMore.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        AnalysisFormActivity target = this.target;
        // A second unbind throws instead of doing nothing. target is cleared first so that any
        // later call reaches this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are detached before the fields are nulled, because the fields are the only
        // handle this binding has on those views.
        target.imgBack.setOnClickListener(null);
        target.imgMore.setOnClickListener(null);
        target.imgBack = null;
        target.tvTitle = null;
        target.tvCompile = null;
        target.imgMore = null;
        target.imgMoreTitle = null;
        target.reList = null;
        target.scrollView = null;
    }
}
