/*
 * Connects LoginActivity_OptionalPwd's eight view fields to views in its layout and clears them
 * again. The one-argument constructor searches from the window's decor view, so it works only
 * after setContentView. The two-argument constructor searches any given root. The quoted field
 * description is what ButterKnife reports when an id is missing or has the wrong type. unbind()
 * nulls every field and works once per instance.
 */
package com.drabedex.app.teacher.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.utilitys.LineEditText;

public class LoginActivity_OptionalPwd_ViewBinding implements Unbinder {
  private LoginActivity_OptionalPwd target;

  public LoginActivity_OptionalPwd_ViewBinding(LoginActivity_OptionalPwd target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_OptionalPwd_ViewBinding(LoginActivity_OptionalPwd target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_activity_title, "field 'mTvTitle'", TextView.class);
    target.mTvCompile = Utils.findRequiredViewAsType(source, R.id.tv_user_compile, "field 'mTvCompile'", TextView.class);
    // The tv_hint view must be a CheckBox, because the activity reads its checked state as
    // agreement consent.
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", CheckBox.class);
    target.mBack = Utils.findRequiredViewAsType(source, R.id.iv_background_topbar, "field 'mBack'", ImageView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_login_activity_phone_number, "field 'mEtPhone'", LineEditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_login_activity_password, "field 'mEtPassword'", LineEditText.class);
    target.moreLoginText = Utils.findRequiredViewAsType(source, R.id.more_login_text, "field 'moreLoginText'", LinearLayout.class);
    target.layoutLoginBottom = Utils.findRequiredViewAsType(source, R.id.layout_login_bottom, "field 'layoutLoginBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoginActivity_OptionalPwd target = this.target;
    // A second unbind() throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so this binding no longer holds the activity once
    // unbind returns.
    this.target = null;

    target.mTvTitle = null;
    target.mTvCompile = null;
    target.mTvHint = null;
    target.mBack = null;
    target.mEtPhone = null;
    target.mEtPassword = null;
    target.moreLoginText = null;
    target.layoutLoginBottom = null;
  }
}
