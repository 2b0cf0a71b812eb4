/*
 * Binds the title, the three time texts, the offer list and the body layout of
 * SpecialOfferFragment by id, and nulls them on unbind. The fragment's own null checks in its
 * callbacks rely on that clearing.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class SpecialOfferFragment_ViewBinding implements Unbinder {

    private SpecialOfferFragment target;

    @UiThread
    public SpecialOfferFragment_ViewBinding(SpecialOfferFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type, so every one of
        // the six fields is non-null once the constructor finishes.
        target.title = Utils.findRequiredViewAsType(source,R.id.title, "field 'title'", TextView.class);
        target.hourText = Utils.findRequiredViewAsType(source,R.id.hour, "field 'hourText'", TextView.class);
        target.minuteText = Utils.findRequiredViewAsType(source,R.id.minute, "field 'minuteText'", TextView.class);
        target.secondText = Utils.findRequiredViewAsType(source,R.id.second, "field 'secondText'", TextView.class);
        target.timedspeShowList = Utils.findRequiredViewAsType(source,R.id.timedspe_show_list, "field 'timedspeShowList'", RecyclerView.class);
        target.sBody = Utils.findRequiredViewAsType(source,R.id.s_body, "field 'sBody'", AutoRelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialOfferFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind fails at the check above
        // instead of clearing twice.
        this.target = null;

        target.title = null;
        target.hourText = null;
        target.minuteText = null;
        target.secondText = null;
        target.timedspeShowList = null;
        target.sBody = null;
    }
}
