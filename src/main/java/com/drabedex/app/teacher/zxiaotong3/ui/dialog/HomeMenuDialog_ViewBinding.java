/*
 * Wires HomeMenuDialog's views and clicks in ButterKnife's generated-binding style. The
 * constructor looks up each required view in the inflated source, casts it into the target's field
 * and attaches a debouncing listener that forwards to target.onViewClicked. It keeps each
 * clickable view in its own field so that unbind can detach the listeners. unbind works only once,
 * and a second call throws.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.weiget.HeadFillView;

public class HomeMenuDialog_ViewBinding implements Unbinder {

    /**
     * The target is set to null by unbind, and that null marks the bindings as cleared.
     */
    private HomeMenuDialog target;

    /**
     * These fields hold the clickable views only so unbind can remove their listeners later.
     */
    private View view2131297387;
    private View view2131297220;
    private View view2131296996;
    private View view2131299661;
    private View view2131297563;

    public HomeMenuDialog_ViewBinding(final HomeMenuDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or has the wrong type, so
        // the layout must contain every view bound here.
        target.headFill = (HeadFillView) Utils.findRequiredViewAsType(source, R.id.head_fill,
                "field 'headFill'", HeadFillView.class);
        // The same local view is reused for each button, then stored in its own field before the
        // next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.dismmis_btn,
                "field 'dismmisBtn'");
        target.dismmisBtn = (ImageView) Utils.castView(view, R.id.dismmis_btn, "field 'dismmisBtn'",
                ImageView.class);
        view2131297387 = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.create_school_btn,
                "field 'createSchoolBtn'");
        target.createSchoolBtn = (LinearLayout) Utils.castView(view, R.id.create_school_btn,
                "field 'createSchoolBtn'", LinearLayout.class);
        view2131297220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.change_school_btn,
                "field 'changeSchoolBtn'");
        target.changeSchoolBtn = (LinearLayout) Utils.castView(view, R.id.change_school_btn,
                "field 'changeSchoolBtn'", LinearLayout.class);
        view2131296996 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_school_btn,
                "field 'searchSchoolBtn'");
        target.searchSchoolBtn = (LinearLayout) Utils.castView(view, R.id.search_school_btn,
                "field 'searchSchoolBtn'", LinearLayout.class);
        view2131299661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.exit_school_btn,
                "field 'exitSchoolBtn'");
        target.exitSchoolBtn = (LinearLayout) Utils.castView(view, R.id.exit_school_btn,
                "field 'exitSchoolBtn'", LinearLayout.class);
        view2131297563 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local first lets the field be set to null at once, so any later unbind
        // fails fast with the exception below.
        HomeMenuDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's fields lets the views be collected while the dialog object itself
        // is still referenced.
        target.headFill = null;
        target.dismmisBtn = null;
        target.createSchoolBtn = null;
        target.changeSchoolBtn = null;
        target.searchSchoolBtn = null;
        target.exitSchoolBtn = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the dialog.
        view2131297387.setOnClickListener(null);
        view2131297387 = null;
        view2131297220.setOnClickListener(null);
        view2131297220 = null;
        view2131296996.setOnClickListener(null);
        view2131296996 = null;
        view2131299661.setOnClickListener(null);
        view2131299661 = null;
        view2131297563.setOnClickListener(null);
        view2131297563 = null;
    }
}
