/*
 * Binds the single title TextView of MyServerPhoneActivity from its window's decor view and clears
 * it in unbind. If the layout has no tv_title, the bind fails at once. A second unbind throws
 * because target is already null.
 */
package com.drabedex.app.teacher.my.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class MyServerPhoneActivity_ViewBinding implements Unbinder {
  private MyServerPhoneActivity target;

  public MyServerPhoneActivity_ViewBinding(MyServerPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyServerPhoneActivity_ViewBinding(MyServerPhoneActivity target, View source) {
    this.target = target;

    // The error message quotes the field name "title" even though the id is tv_title.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MyServerPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
