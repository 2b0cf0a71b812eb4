/*
 * Binds the views of InspectTicketActivity into its fields using ButterKnife's helpers and later
 * clears them. The constructor looks up twelve views and gives one debounced listener to four of
 * them, which forwards each click to target.onViewClicked. unbind() reverses this, and it can run
 * only once per binding.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.mylhyl.zxing.scanner.ScannerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/** Binds InspectTicketActivity's views; records, help, torch and back clicks go to onViewClicked. */
public class InspectTicketActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity; null after unbind(), which marks the binding as cleared.
     */
    private InspectTicketActivity target;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * layout.
     */
    public InspectTicketActivity_ViewBinding(InspectTicketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InspectTicketActivity_ViewBinding(final InspectTicketActivity target, View source) {
        this.target = target;
        // One shared DebouncingOnClickListener, so fast repeated taps on any of the four views are
        // dropped after the first.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        };
        // Each lookup fails at bind time if the id is missing from the layout or has another view
        // type; the quoted field name appears in that error.
        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
        target.mScannerView = Utils.findRequiredViewAsType(source, R.id.scanner_view, "field 'mScannerView'", ScannerView.class);
        target.lightOpen = Utils.findRequiredViewAsType(source, R.id.light_open, "field 'lightOpen'", AutoLinearLayout.class);
        target.permissionText = Utils.findRequiredViewAsType(source, R.id.permission_text, "field 'permissionText'", TextView.class);
        target.phoneYp = Utils.findRequiredViewAsType(source, R.id.phone_yp, "field 'phoneYp'", TextView.class);
        target.tickZhishi = Utils.findRequiredViewAsType(source, R.id.tick_zhishi, "field 'tickZhishi'", ImageView.class);
        target.tickMezhiSure = Utils.findRequiredViewAsType(source, R.id.tick_mezhi_sure, "field 'tickMezhiSure'", ImageView.class);
        target.tickTishiKuang = Utils.findRequiredViewAsType(source, R.id.tick_tishi_kuang, "field 'tickTishiKuang'", AutoRelativeLayout.class);
        // Only these four views get the click listener. imgMore, imgMoreTitle and the other bound
        // views receive no clicks here.
        target.tvCompile.setOnClickListener(click);
        target.phoneYp.setOnClickListener(click);
        target.lightOpen.setOnClickListener(click);
        target.imgBack.setOnClickListener(click);
    }

    @Override
    public void unbind() {
        InspectTicketActivity target = this.target;
        // A second unbind() throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Listeners are removed while the fields still point at the views; nulling the fields
        // first would make these calls throw NullPointerException.
        target.tvCompile.setOnClickListener(null);
        target.phoneYp.setOnClickListener(null);
        target.lightOpen.setOnClickListener(null);
        target.imgBack.setOnClickListener(null);
        target.imgBack = null;
        target.tvTitle = null;
        target.tvCompile = null;
        target.imgMore = null;
        target.imgMoreTitle = null;
        target.mScannerView = null;
        target.lightOpen = null;
        target.permissionText = null;
        target.phoneYp = null;
        target.tickZhishi = null;
        target.tickMezhiSure = null;
        target.tickTishiKuang = null;
    }
}
