/*
 * Wires the activity's annotated view fields and its back-button click to views found in a layout,
 * and undoes that wiring on unbind. The one-argument constructor searches the window's decor view.
 * Each lookup fails if its id is missing or the view has the wrong type. unbind may be called at
 * most once, since a second call throws.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.NoScrollViewPager;

public class HistoricalRecordsDetailsActivity_ViewBinding implements Unbinder {
    private HistoricalRecordsDetailsActivity target;

    /**
     * Kept so unbind can remove the click listener from the back button.
     */
    private View viewa9b;

    public HistoricalRecordsDetailsActivity_ViewBinding(HistoricalRecordsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HistoricalRecordsDetailsActivity_ViewBinding(final HistoricalRecordsDetailsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewa9b = view;
        // Debounced listener: rapid repeat taps are dropped before onViewClicked runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
        target.pageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'pageList'", NoScrollViewPager.class);
    }

    @Override
    public void unbind() {
        HistoricalRecordsDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvCompile = null;
        target.imgMore = null;
        target.imgMoreTitle = null;
        target.pageList = null;

        // Removing the listener drops the anonymous class's reference to the activity.
        viewa9b.setOnClickListener(null);
        viewa9b = null;
    }
}
