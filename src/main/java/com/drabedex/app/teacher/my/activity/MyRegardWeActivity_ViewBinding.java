/*
 * Assigns each MyRegardWeActivity view field by id from the activity's window, and sets them back
 * to null in unbind. Unlike the QR binding, it attaches no listeners, because the activity wires
 * its own clicks in initLinstener; unbind therefore only clears fields. Every lookup is required,
 * so a missing id or a view of the wrong class fails at once with a message naming the field,
 * before the activity reads any view.
 */
package com.drabedex.app.teacher.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyRegardWeActivity_ViewBinding implements Unbinder {
  private MyRegardWeActivity target;

  public MyRegardWeActivity_ViewBinding(MyRegardWeActivity target) {
    // The window's decor view is the search root, so ids anywhere in the content view can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MyRegardWeActivity_ViewBinding(MyRegardWeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType both finds and casts the view; a view of another class throws instead
    // of being assigned.
    target.llPrivacy = Utils.findRequiredViewAsType(source, R.id.ll_privacy, "field 'llPrivacy'", AutoLinearLayout.class);
    target.llUpdataRecord = Utils.findRequiredViewAsType(source, R.id.ll_updata_record, "field 'llUpdataRecord'", AutoLinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.tv_xt_content, "field 'content'", TextView.class);
    target.regardQq = Utils.findRequiredViewAsType(source, R.id.regard_qq, "field 'regardQq'", TextView.class);
    target.regardTel = Utils.findRequiredViewAsType(source, R.id.regard_tel, "field 'regardTel'", TextView.class);
    target.contactUs = Utils.findRequiredViewAsType(source, R.id.contact_us, "field 'contactUs'", AutoRelativeLayout.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
    target.llThisVersionCode = Utils.findRequiredViewAsType(source, R.id.ll_this_version_code, "field 'llThisVersionCode'", AutoLinearLayout.class);
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", AutoLinearLayout.class);
    target.wxLl = Utils.findRequiredViewAsType(source, R.id.wx_ll, "field 'wxLl'", AutoLinearLayout.class);
    target.cancelWithdraw = Utils.findRequiredViewAsType(source, R.id.cancel_withdraw, "field 'cancelWithdraw'", AutoRelativeLayout.class);
    target.contactcsText = Utils.findRequiredViewAsType(source, R.id.contactcs_text, "field 'contactcsText'", TextView.class);
    // Some field names differ from their ids, such as versionCode for tv_this_version_code, back
    // for img_back and content for tv_xt_content; the error messages quote the field name.
    target.versionCode = Utils.findRequiredViewAsType(source, R.id.tv_this_version_code, "field 'versionCode'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyRegardWeActivity target = this.target;
    // target serves as the bound flag: once the first unbind has cleared it, a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these fields are cleared, any later view access through them in the activity fails
    // with a null reference.
    target.llPrivacy = null;
    target.llUpdataRecord = null;
    target.content = null;
    target.regardQq = null;
    target.regardTel = null;
    target.contactUs = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.llThisVersionCode = null;
    target.llGrade = null;
    target.wxLl = null;
    target.cancelWithdraw = null;
    target.contactcsText = null;
    target.versionCode = null;
    target.back = null;
    target.title = null;
  }
}
