/*
 * Binds SharingPromotionActivity's view fields to the views in its layout and wires the back
 * arrow's click to onViewClicked. unbind then clears all of it again. Each lookup is required, so
 * a missing view or a wrong view type fails at bind time instead of leaving a null field.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.drabedex.app.teacher.R;

public class SharingPromotionActivity_ViewBinding implements Unbinder {
    private SharingPromotionActivity target;

    /**
     * Keeps the back-arrow view so unbind can detach the click listener set on it.
     */
    private View view2131297889;

    public SharingPromotionActivity_ViewBinding(SharingPromotionActivity target) {
        // Without an explicit root, views are searched for under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public SharingPromotionActivity_ViewBinding(final SharingPromotionActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        view2131297889 = view;
        // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
        // does not navigate back twice.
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
        target.tabLayoutStudyFragment = Utils.findRequiredViewAsType(source, R.id.tab_layout_study_fragment, "field 'tabLayoutStudyFragment'", TabLayout.class);
        target.pageList = Utils.findRequiredViewAsType(source, R.id.page_list, "field 'pageList'", ViewPager.class);
    }

    @Override
    public void unbind() {
        SharingPromotionActivity target = this.target;
        // A second unbind finds target already null and throws, so unbind may run only once per
        // binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.tvCompile = null;
        target.imgMore = null;
        target.imgMoreTitle = null;
        target.tabLayoutStudyFragment = null;
        target.pageList = null;

        // Removing the listener drops its reference to the activity held by the anonymous click
        // handler.
        view2131297889.setOnClickListener(null);
        view2131297889 = null;
    }
}
