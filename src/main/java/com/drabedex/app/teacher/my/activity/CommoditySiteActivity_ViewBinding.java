/*
 * Finds the tv_title view of CommoditySiteActivity and stores it in tvTitle, clearing it again on
 * unbind; findRequiredViewAsType fails when that view is missing or of another type.
 */
package com.drabedex.app.teacher.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class CommoditySiteActivity_ViewBinding implements Unbinder {
        private CommoditySiteActivity target;
        public CommoditySiteActivity_ViewBinding(CommoditySiteActivity target) {
                this(target, target.getWindow().getDecorView());
        }
        public CommoditySiteActivity_ViewBinding(CommoditySiteActivity target, View source) {
                this.target = target;
                target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        }
        @Override
        public void unbind() {
                CommoditySiteActivity target = this.target;
                // target is cleared on the first unbind, so a second call throws here.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;
                target.tvTitle = null;
        }
}
