/*
 * Connects the views of the activity's layout to the activity's fields and sends their taps and
 * long presses to the activity's onClick and onLongClick. The constructor looks up each view by
 * resource id, casts it to the field's type and stores it on the target. For the ten interactive
 * views, it also keeps its own reference and attaches a listener. unbind later clears every target
 * field, detaches those listeners and drops the references; it may be called only once per
 * binding.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PublishCompleteActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards, which is how unbind detects a
     * repeated call.
     */
    private PublishCompleteActivity target;

    /**
     * This and the other view fields below are kept only for views that receive a listener, so
     * unbind can detach it; views bound without a listener are not stored here.
     */
    private View viewImgBack;

    private View viewQrCodeImg;

    private View viewQrQinzi;

    private View viewAcShare;

    private View viewGoMoreText;

    private View viewGoMoreImg;

    private View viewSinupQrcodeShare;

    private View viewQinziQrcodeShare;

    private View viewWebAddressText;

    private View viewWebAddressCopy;

    public PublishCompleteActivity_ViewBinding(PublishCompleteActivity target) {
        // Uses the window's decor view as the search root, so every id in the whole window is
        // reachable. The activity's content must already be set, or the required lookups below
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    public PublishCompleteActivity_ViewBinding(PublishCompleteActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source, and castView throws if the
        // view is not an ImageView, so a layout that lacks a bound view or uses another type fails
        // here rather than later with a null field.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        viewImgBack = view;
        // DebouncingOnClickListener drops a click that arrives before it re-enables itself on the
        // main thread. The flag is shared by every such listener, so a fast second tap on any of
        // these buttons is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
        target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
        target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
        // The text mentioning onLongClick appears only in the exception message when the view is
        // missing.
        view = Utils.findRequiredView(source, R.id.qr_code_img, "field 'qrCodeImg' and method 'onLongClick'");
        target.qrCodeImg = Utils.castView(view, R.id.qr_code_img, "field 'qrCodeImg'", ImageView.class);
        viewQrCodeImg = view;
        // Returns whatever the activity's onLongClick returns; true consumes the press, so no
        // ordinary click follows it.
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qr_qinzi, "field 'qrQinzi' and method 'onLongClick'");
        target.qrQinzi = Utils.castView(view, R.id.qr_qinzi, "field 'qrQinzi'", ImageView.class);
        viewQrQinzi = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClick(v);
            }
        });
        // findRequiredViewAsType combines lookup and cast for views that only need a field and no
        // listener.
        target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_cover, "field 'imgCover'", RoundImageView.class);
        target.acName = Utils.findRequiredViewAsType(source, R.id.ac_name, "field 'acName'", TextView.class);
        target.schoolName = Utils.findRequiredViewAsType(source, R.id.school_name, "field 'schoolName'", TextView.class);
        target.acItem = Utils.findRequiredViewAsType(source, R.id.ac_item, "field 'acItem'", AutoRelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ac_share, "field 'acShare'");
        target.acShare = Utils.castView(view, R.id.ac_share, "field 'acShare'", TextView.class);
        viewAcShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_more_text, "field 'goMoreText'");
        target.goMoreText = Utils.castView(view, R.id.go_more_text, "field 'goMoreText'", TextView.class);
        viewGoMoreText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.go_more_img, "field 'goMoreImg'");
        target.goMoreImg = Utils.castView(view, R.id.go_more_img, "field 'goMoreImg'", ImageView.class);
        viewGoMoreImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sinup_qrcode_share, "field 'sinupQrcodeShare'");
        target.sinupQrcodeShare = Utils.castView(view, R.id.sinup_qrcode_share, "field 'sinupQrcodeShare'", TextView.class);
        viewSinupQrcodeShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.qinzi_qrcode_share, "field 'qinziQrcodeShare'");
        target.qinziQrcodeShare = Utils.castView(view, R.id.qinzi_qrcode_share, "field 'qinziQrcodeShare'", TextView.class);
        viewQinziQrcodeShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This text view handles long presses only, while the copy view below handles a plain tap.
        view = Utils.findRequiredView(source, R.id.web_address_text, "field 'webAddressText' and method 'onLongClick'");
        target.webAddressText = Utils.castView(view, R.id.web_address_text, "field 'webAddressText'", TextView.class);
        viewWebAddressText = view;
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return target.onLongClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.web_address_copy, "field 'webAddressCopy'");
        target.webAddressCopy = Utils.castView(view, R.id.web_address_copy, "field 'webAddressCopy'", TextView.class);
        viewWebAddressCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining views are required but non-interactive; their visibility and content are
        // driven from the activity.
        target.bigComplete = Utils.findRequiredViewAsType(source, R.id.big_complete, "field 'bigComplete'", AutoLinearLayout.class);
        target.bigDifference = Utils.findRequiredViewAsType(source, R.id.big_difference, "field 'bigDifference'", AutoRelativeLayout.class);
        target.publishContentText = Utils.findRequiredViewAsType(source, R.id.publish_content_text, "field 'publishContentText'", TextView.class);
        target.publishActivityMCompleteText = Utils.findRequiredViewAsType(source, R.id.publish_activity_m_complete_text, "field 'publishActivityMCompleteText'", TextView.class);
        target.posterList = Utils.findRequiredViewAsType(source, R.id.poster_list, "field 'posterList'", RecyclerView.class);
        target.poserLy = Utils.findRequiredViewAsType(source, R.id.poser_ly, "field 'poserLy'", AutoLinearLayout.class);
        target.actionLj = Utils.findRequiredViewAsType(source, R.id.action_lj, "field 'actionLj'", TextView.class);
        target.actionHb = Utils.findRequiredViewAsType(source, R.id.action_hb, "field 'actionHb'", TextView.class);
        target.actionTp = Utils.findRequiredViewAsType(source, R.id.action_tp, "field 'actionTp'", TextView.class);
        target.actionWz = Utils.findRequiredViewAsType(source, R.id.action_wz, "field 'actionWz'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copies the field to a local variable, then clears the field before any other work, so a
        // second unbind sees null and throws instead of running twice.
        PublishCompleteActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field stops the activity from holding views after unbind; the
        // activity must not touch these fields afterwards or it gets a NullPointerException.
        target.imgBack = null;
        target.tvTitle = null;
        target.tvCompile = null;
        target.imgMore = null;
        target.imgMoreTitle = null;
        target.qrCodeImg = null;
        target.qrQinzi = null;
        target.imgCover = null;
        target.acName = null;
        target.schoolName = null;
        target.acItem = null;
        target.acShare = null;
        target.goMoreText = null;
        target.goMoreImg = null;
        target.sinupQrcodeShare = null;
        target.qinziQrcodeShare = null;
        target.webAddressText = null;
        target.webAddressCopy = null;
        target.bigComplete = null;
        target.bigDifference = null;
        target.publishContentText = null;
        target.publishActivityMCompleteText = null;
        target.posterList = null;
        target.poserLy = null;
        target.actionLj = null;
        target.actionHb = null;
        target.actionTp = null;
        target.actionWz = null;

        // The anonymous listeners captured the constructor's target parameter rather than the
        // field, so clearing this.target alone would leave the activity reachable from each view.
        // Setting each listener to null removes those references. The kind of listener cleared
        // must match the kind set, click or long click, for each view.
        viewImgBack.setOnClickListener(null);
        viewImgBack = null;
        viewQrCodeImg.setOnLongClickListener(null);
        viewQrCodeImg = null;
        viewQrQinzi.setOnLongClickListener(null);
        viewQrQinzi = null;
        viewAcShare.setOnClickListener(null);
        viewAcShare = null;
        viewGoMoreText.setOnClickListener(null);
        viewGoMoreText = null;
        viewGoMoreImg.setOnClickListener(null);
        viewGoMoreImg = null;
        viewSinupQrcodeShare.setOnClickListener(null);
        viewSinupQrcodeShare = null;
        viewQinziQrcodeShare.setOnClickListener(null);
        viewQinziQrcodeShare = null;
        viewWebAddressText.setOnLongClickListener(null);
        viewWebAddressText = null;
        viewWebAddressCopy.setOnClickListener(null);
        viewWebAddressCopy = null;
    }
}
