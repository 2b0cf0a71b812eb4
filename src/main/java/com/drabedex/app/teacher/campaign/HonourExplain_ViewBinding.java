/*
 * Binds HonourExplain's annotated fields and back-button click to views under a source view, and
 * releases them on unbind. Passing only the activity uses its window decor view as the source. A
 * missing or wrongly typed view makes the constructor throw.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class HonourExplain_ViewBinding implements Unbinder {
    private HonourExplain target;
    /**
     * Holds the back button so unbind can detach its listener.
     */
    private View viewa9b;

    public HonourExplain_ViewBinding(HonourExplain target) {
        this(target, target.getWindow().getDecorView());
    }

    public HonourExplain_ViewBinding(final HonourExplain target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewa9b = view;
        // The debounced click calls onViewClicked, which goes back.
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
        target.honourexplainText = Utils.findRequiredViewAsType(source, R.id.honourexplain_text, "field 'honourexplainText'", TextView.class);
    }

    @Override
    public void unbind() {
        HonourExplain target = this.target;
        // A second unbind throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvCompile = null;
        target.imgMore = null;
        target.imgMoreTitle = null;
        // honourexplainText is nulled here, but the activity's own textttve field keeps its
        // reference to the same view.
        target.honourexplainText = null;

        // Detaching the listener ends its hold on the activity.
        viewa9b.setOnClickListener(null);
        viewa9b = null;
    }
}
