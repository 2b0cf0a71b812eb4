/*
 * Binds HomeNoticeDialog's body image and close button, forwarding clicks on both through
 * debouncing listeners to onViewClicked. unbind clears the fields, detaches the listeners and can
 * run only once.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class HomeNoticeDialog_ViewBinding implements Unbinder {

    private HomeNoticeDialog target;

    private View view2131298554;
    private View view2131297086;

    public HomeNoticeDialog_ViewBinding(HomeNoticeDialog dialog) {
        // This constructor uses the dialog window's decor view as the lookup root, so the dialog's
        // content must already be set when it runs.
        this(dialog,dialog.getWindow().getDecorView());
    }

    public HomeNoticeDialog_ViewBinding(final HomeNoticeDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.main_body,
                "field 'mainBody'");
        target.mainBody = (ImageView) Utils.castView(view, R.id.main_body, "field 'mainBody'",
                ImageView.class);
        view2131298554 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.close_btn, "field 'closeBtn'");
        // The close button is kept as a plain View, so any view type in the layout is accepted
        // without a cast.
        target.closeBtn = view;
        view2131297086 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeNoticeDialog target = this.target;
        // A null target means unbind already ran, so the second call throws instead of touching
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainBody = null;
        target.closeBtn = null;

        view2131298554.setOnClickListener(null);
        view2131298554 = null;
        view2131297086.setOnClickListener(null);
        view2131297086 = null;
    }
}
