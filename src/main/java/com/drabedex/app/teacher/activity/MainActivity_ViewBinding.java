/*
 * Binds MainActivity's four annotated view fields to views found under a source view, which is the
 * window's decor view by default, and sets them back to null on unbind.
 */
package com.drabedex.app.teacher.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or, for typed lookups, if the view has another type;
    // the quoted text names the field in that error.
    target.switch_environment = Utils.findRequiredViewAsType(source, R.id.switch_environment, "field 'switch_environment'", TextView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.rbMainAi = Utils.findRequiredViewAsType(source, R.id.rb_main_ai, "field 'rbMainAi'", RadioButton.class);
    target.rlMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'rlMain'", AutoRelativeLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switch_environment = null;
    target.statusBar = null;
    target.rbMainAi = null;
    target.rlMain = null;
  }
}
