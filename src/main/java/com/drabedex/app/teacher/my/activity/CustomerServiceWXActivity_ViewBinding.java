/*
 * Connects CustomerServiceWXActivity's annotated fields and handlers to its views, and undoes that
 * on unbind. The constructor looks up each required view and stores it in the target. It attaches
 * click listeners that forward to onViewClicked and a long-click listener that forwards to
 * onViewLongClicked. The views that carry listeners are also kept here, so unbind can still reach
 * them after nulling the target's fields.
 */
package com.drabedex.app.teacher.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class CustomerServiceWXActivity_ViewBinding implements Unbinder {
        private CustomerServiceWXActivity target;
        private View imgBackView;
        private View qrCodeImgView;
        /**
         * Uses the window's decor view as the search root, which covers the activity's whole view
         * tree.
         */
        public CustomerServiceWXActivity_ViewBinding(CustomerServiceWXActivity target) {
                this(target, target.getWindow().getDecorView());
        }
        public CustomerServiceWXActivity_ViewBinding(final CustomerServiceWXActivity target, View source) {
                this.target = target;
                View view;
                view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
                target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
                imgBackView = view;
                // DebouncingOnClickListener filters rapid repeat clicks, so bursts of taps on back
                // do not each reach onViewClicked.
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                                target.onViewClicked(p0);
                        }
                });
                target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
                target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
                target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
                target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
                // The QR image gets both a debounced click listener and a long-click listener; the
                // long-click result is passed back unchanged, so true from onViewLongClicked
                // consumes the event.
                view = Utils.findRequiredView(source, R.id.qr_code_img, "field 'qrCodeImg' and method 'onViewLongClicked'");
                target.qrCodeImg = Utils.castView(view, R.id.qr_code_img, "field 'qrCodeImg'", ImageView.class);
                qrCodeImgView = view;
                view.setOnClickListener(new DebouncingOnClickListener() {
                        @Override
                        public void doClick(View p0) {
                                target.onViewClicked(p0);
                        }
                });
                view.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View p0) {
                                return target.onViewLongClicked(p0);
                        }
                });
        }
        @Override
        public void unbind() {
                CustomerServiceWXActivity target = this.target;
                // target is cleared before anything else, so a second unbind call fails here
                // instead of touching released views.
                if (target == null) throw new IllegalStateException("Bindings already cleared.");
                this.target = null;
                target.imgBack = null;
                target.tvTitle = null;
                target.tvCompile = null;
                target.imgMore = null;
                target.imgMoreTitle = null;
                target.qrCodeImg = null;
                // Listeners are removed through the kept views so the views stop holding
                // references back to the activity.
                imgBackView.setOnClickListener(null);
                imgBackView = null;
                qrCodeImgView.setOnClickListener(null);
                qrCodeImgView.setOnLongClickListener(null);
                qrCodeImgView = null;
        }
}
