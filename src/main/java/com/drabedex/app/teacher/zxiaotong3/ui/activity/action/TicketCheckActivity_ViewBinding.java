/*
 * Binds TicketCheckActivity's header views, tab layout and pager to its layout, and unbind clears
 * them. Each lookup is required and typed, so a missing id or a wrong view class fails at bind
 * time rather than leaving a null field. No click listeners are set here, because the activity
 * wires its back arrow itself.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.action;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.drabedex.app.teacher.R;

public class TicketCheckActivity_ViewBinding implements Unbinder {
    private TicketCheckActivity target;

    public TicketCheckActivity_ViewBinding(TicketCheckActivity target) {
        // Uses the window's decor view as the search root when none is given.
        this(target, target.getWindow().getDecorView());
    }

    public TicketCheckActivity_ViewBinding(TicketCheckActivity target, View source) {
        this.target = target;

        target.imgBack = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'imgBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
        target.ticketCheckTablayout = Utils.findRequiredViewAsType(source, R.id.ticket_check_tablayout, "field 'ticketCheckTablayout'", TabLayout.class);
        target.ticketCheckPageList = Utils.findRequiredViewAsType(source, R.id.ticket_check_page_list, "field 'ticketCheckPageList'", ViewPager.class);
    }

    @Override
    public void unbind() {
        TicketCheckActivity target = this.target;
        // Throws on a repeated unbind, because the first call has already set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its views after unbinding.
        target.imgBack = null;
        target.tvTitle = null;
        target.tvCompile = null;
        target.imgMore = null;
        target.imgMoreTitle = null;
        target.ticketCheckTablayout = null;
        target.ticketCheckPageList = null;
    }
}
