/*
 * Binds the views of an AddActActivity layout to the activity's fields and later clears them. A
 * constructor looks up each view id under a root view and casts it to the declared type. unbind()
 * may then run once: it leaves the activity holding none of the ten views, and a second call
 * throws.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class AddActActivity_ViewBinding implements Unbinder {
    private AddActActivity target;

    public AddActActivity_ViewBinding(AddActActivity target) {
        // With no root given, the window's decor view is searched, so the activity's content must
        // already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddActActivity_ViewBinding(AddActActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing under source or the found view is not the given
        // class; the quoted field text only labels that error.
        target.recruitTvTitle = Utils.findRequiredViewAsType(source, R.id.recruit_tv_title, "field 'recruitTvTitle'", TextView.class);
        target.recruitImgUpclose = Utils.findRequiredViewAsType(source, R.id.recruit_img_upclose, "field 'recruitImgUpclose'", TextView.class);
        target.recruitImgShare = Utils.findRequiredViewAsType(source, R.id.recruit_img_share, "field 'recruitImgShare'", ImageView.class);
        target.recruitPublicTitle = Utils.findRequiredViewAsType(source, R.id.recruit_public_title, "field 'recruitPublicTitle'", AutoRelativeLayout.class);
        target.addactNoimg = Utils.findRequiredViewAsType(source, R.id.addact_noimg, "field 'addactNoimg'", TextView.class);
        target.recy = Utils.findRequiredViewAsType(source, R.id.addact_imgrecy, "field 'recy'", RecyclerView.class);
        target.addactLayout = Utils.findRequiredViewAsType(source, R.id.addact_layout, "field 'addactLayout'", AutoLinearLayout.class);
        target.recruitImgBack = Utils.findRequiredViewAsType(source, R.id.recruit_img_back, "field 'recruitImgBack'", ImageView.class);
        target.addactSave = Utils.findRequiredViewAsType(source, R.id.addact_save, "field 'addactSave'", TextView.class);
        target.addactShow = Utils.findRequiredViewAsType(source, R.id.addact_show, "field 'addactShow'", TextView.class);
    }
    
    @Override
    public void unbind() {
        AddActActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so a repeated unbind() fails the
        // null check above instead of clearing twice.
        this.target = null;

        target.recruitTvTitle = null;
        target.recruitImgUpclose = null;
        target.recruitImgShare = null;
        target.recruitPublicTitle = null;
        target.addactNoimg = null;
        target.recy = null;
        target.addactLayout = null;
        target.recruitImgBack = null;
        target.addactSave = null;
        target.addactShow = null;
    }
}
