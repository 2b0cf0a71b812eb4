/*
 * Binds 37 views of MyFragment's layout to its fields and clears them again. The only constructor
 * takes the root view to search, so the fragment must pass its inflated layout rather than relying
 * on a window. Every id must be found under that root with the stated type, or construction throws
 * and no later field is assigned. unbind() nulls each field set in the constructor and may run
 * only once, because it clears the target reference first and a second call then fails its check.
 */
package com.drabedex.app.teacher.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoFrameLayout;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyFragment_ViewBinding implements Unbinder {
    private MyFragment target;

    /**
     * Assignments run top to bottom, so a failed lookup leaves earlier fields set and later ones
     * untouched.
     */
    public MyFragment_ViewBinding(MyFragment target, View source) {
        this.target = target;

        // The class argument decides the cast; changing this widget's tag in the layout XML
        // without changing ProgressBar here fails at bind time.
        target.pbLocate = Utils.findRequiredViewAsType(source, R.id.pbLocate, "field 'pbLocate'", ProgressBar.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.flHead0 = Utils.findRequiredViewAsType(source, R.id.fl_head0, "field 'flHead0'", AutoFrameLayout.class);
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        // notLogin and rlHaveLogin both bind as CardView, so both layout tags must stay CardView
        // or a subclass of it.
        target.notLogin = Utils.findRequiredViewAsType(source, R.id.rl_not_login, "field 'notLogin'", CardView.class);
        target.headPhonograph = Utils.findRequiredViewAsType(source, R.id.img_head_phonograph, "field 'headPhonograph'", ImageView.class);
        target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", AutoFrameLayout.class);
        target.tvUseName = Utils.findRequiredViewAsType(source, R.id.tv_use_name, "field 'tvUseName'", TextView.class);
        target.tvUseAccount = Utils.findRequiredViewAsType(source, R.id.tv_use_account, "field 'tvUseAccount'", TextView.class);
        target.tvUsePosition = Utils.findRequiredViewAsType(source, R.id.tv_use_position, "field 'tvUsePosition'", TextView.class);
        target.imgUsePositionLogo = Utils.findRequiredViewAsType(source, R.id.img_use_position_logo, "field 'imgUsePositionLogo'", ImageView.class);
        target.rlHaveLogin = Utils.findRequiredViewAsType(source, R.id.rl_have_login, "field 'rlHaveLogin'", CardView.class);
        // Field names do not follow the ids exactly (llSchool20 comes from ll_school2_0), so
        // renaming an id means editing only the R.id reference here.
        target.llSchool20 = Utils.findRequiredViewAsType(source, R.id.ll_school2_0, "field 'llSchool20'", AutoLinearLayout.class);
        target.myOrder = Utils.findRequiredViewAsType(source, R.id.my_order, "field 'myOrder'", AutoLinearLayout.class);
        target.llShopping = Utils.findRequiredViewAsType(source, R.id.ll_shopping, "field 'llShopping'", AutoLinearLayout.class);
        target.llAccount20 = Utils.findRequiredViewAsType(source, R.id.ll_account2_0, "field 'llAccount20'", AutoLinearLayout.class);
        target.myRecruit = Utils.findRequiredViewAsType(source, R.id.my_recruit, "field 'myRecruit'", AutoLinearLayout.class);
        target.llCollect = Utils.findRequiredViewAsType(source, R.id.ll_collect, "field 'llCollect'", AutoLinearLayout.class);
        // llDiscount and llTomessage bind as AutoRelativeLayout while their neighbours are
        // AutoLinearLayout; each must match its own layout tag.
        target.llDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount, "field 'llDiscount'", AutoRelativeLayout.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", AutoLinearLayout.class);
        target.llFeedback = Utils.findRequiredViewAsType(source, R.id.ll_feedback, "field 'llFeedback'", AutoLinearLayout.class);
        target.llRegardWe = Utils.findRequiredViewAsType(source, R.id.ll_regard_we, "field 'llRegardWe'", AutoLinearLayout.class);
        target.llShare = Utils.findRequiredViewAsType(source, R.id.ll_share, "field 'llShare'", AutoLinearLayout.class);
        target.llBusiness = Utils.findRequiredViewAsType(source, R.id.ll_business, "field 'llBusiness'", AutoLinearLayout.class);
        // The quoted text repeats the field name ll_action as written, so errors name the exact
        // field to look for.
        target.ll_action = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'll_action'", AutoLinearLayout.class);
        target.authorization = Utils.findRequiredViewAsType(source, R.id.authorization, "field 'authorization'", TextView.class);
        target.scanScan = Utils.findRequiredViewAsType(source, R.id.scan_scan, "field 'scanScan'", AutoLinearLayout.class);
        target.messageRedTag = Utils.findRequiredViewAsType(source, R.id.message_red_tag, "field 'messageRedTag'", TextView.class);
        // myBillBtn, aiSettingBtn and pushFeedbackBtn are CardView, not a button class; the field
        // types must accept that.
        target.myBillBtn = Utils.findRequiredViewAsType(source, R.id.my_bill_btn, "field 'myBillBtn'", CardView.class);
        target.aiSettingBtn = Utils.findRequiredViewAsType(source, R.id.ai_setting_btn, "field 'aiSettingBtn'", CardView.class);
        target.llIntegralmanager = Utils.findRequiredViewAsType(source, R.id.ll_integralmanager, "field 'llIntegralmanager'", AutoLinearLayout.class);
        target.myMoreW = Utils.findRequiredViewAsType(source, R.id.my_more_w, "field 'myMoreW'", ImageView.class);
        target.llTomessage = Utils.findRequiredViewAsType(source, R.id.ll_tomessage, "field 'llTomessage'", AutoRelativeLayout.class);
        target.pushFeedbackBtn = Utils.findRequiredViewAsType(source, R.id.push_feedback_btn, "field 'pushFeedbackBtn'", CardView.class);
        // Looked up without a type check, so any View subclass in the layout passes and the field
        // must be declared as View or wider.
        target.couponTagView = Utils.findRequiredView(source, R.id.coupon_tag_view, "field 'couponTagView'");
        target.myBillRedTag = Utils.findRequiredViewAsType(source, R.id.my_bill_red_tag, "field 'myBillRedTag'", TextView.class);
    }

    @Override
    public void unbind() {
        MyFragment target = this.target;
        // A second unbind() on the same binding lands here, since the line below has already
        // cleared the reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each line mirrors one assignment in the constructor; a field added there must also be
        // nulled here or the fragment keeps that view after unbinding.
        target.pbLocate = null;
        target.tvLocation = null;
        target.flHead0 = null;
        target.tvRegister = null;
        target.tvLogin = null;
        target.notLogin = null;
        target.headPhonograph = null;
        target.flHead = null;
        target.tvUseName = null;
        target.tvUseAccount = null;
        target.tvUsePosition = null;
        target.imgUsePositionLogo = null;
        target.rlHaveLogin = null;
        target.llSchool20 = null;
        target.myOrder = null;
        target.llShopping = null;
        target.llAccount20 = null;
        target.myRecruit = null;
        target.llCollect = null;
        target.llDiscount = null;
        target.ll = null;
        target.llFeedback = null;
        target.llRegardWe = null;
        target.llShare = null;
        target.llBusiness = null;
        target.ll_action = null;
        target.authorization = null;
        target.scanScan = null;
        target.messageRedTag = null;
        target.myBillBtn = null;
        target.aiSettingBtn = null;
        target.llIntegralmanager = null;
        target.myMoreW = null;
        target.llTomessage = null;
        target.pushFeedbackBtn = null;
        target.couponTagView = null;
        target.myBillRedTag = null;
    }
}
