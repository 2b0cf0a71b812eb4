/*
 * Binds MyAccountBindActivity's view fields. The constructor looks up each required id in the
 * given view, by default the window's decor view, and casts it. unbind clears the fields again.
 * findRequiredViewAsType throws, naming the quoted field, when an id is missing or has another
 * type.
 */
package com.drabedex.app.teacher.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoLinearLayout;

public class MyAccountBindActivity_ViewBinding implements Unbinder {
  private MyAccountBindActivity target;

  public MyAccountBindActivity_ViewBinding(MyAccountBindActivity target) {
    // The decor view holds the whole window, so it holds every id from the activity's content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  public MyAccountBindActivity_ViewBinding(MyAccountBindActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.alphone = Utils.findRequiredViewAsType(source, R.id.ll_setting_phone, "field 'alphone'", AutoLinearLayout.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.tv_setting_phone, "field 'phone'", TextView.class);
    target.img_setting_qq_bind = Utils.findRequiredViewAsType(source, R.id.img_setting_qq_bind, "field 'img_setting_qq_bind'", ImageView.class);
    target.img_setting_weixin_bind = Utils.findRequiredViewAsType(source, R.id.img_setting_weixin_bind, "field 'img_setting_weixin_bind'", ImageView.class);
    target.img_setting_weibo_bind = Utils.findRequiredViewAsType(source, R.id.img_setting_weibo_bind, "field 'img_setting_weibo_bind'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyAccountBindActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.back = null;
    target.title = null;
    target.alphone = null;
    target.phone = null;
    target.img_setting_qq_bind = null;
    target.img_setting_weixin_bind = null;
    target.img_setting_weibo_bind = null;
  }
}
