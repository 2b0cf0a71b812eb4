/*
 * Looks up each MyQrCodeActivity view field by id and assigns it, and routes taps on the back
 * image to onViewClicked; unbind undoes all of this. Every lookup is required, so a layout that
 * lacks one of these ids, or holds the wrong view class, fails at bind time with a message naming
 * the field.
 */
package com.drabedex.app.teacher.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoFrameLayout;

public class MyQrCodeActivity_ViewBinding implements Unbinder {
  private MyQrCodeActivity target;

  /**
   * Keeps the back view so that unbind can later detach the click listener it attached.
   */
  private View view2131297889;

  public MyQrCodeActivity_ViewBinding(MyQrCodeActivity target) {
    // The window's decor view is used as the search root, so every id in the activity's content
    // view can be found.
    this(target, target.getWindow().getDecorView());
  }

  public MyQrCodeActivity_ViewBinding(final MyQrCodeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view2131297889 = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap triggers back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
    target.imgHeadPhonograph = Utils.findRequiredViewAsType(source, R.id.img_head_phonograph, "field 'imgHeadPhonograph'", ImageView.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", AutoFrameLayout.class);
    target.tvUseName = Utils.findRequiredViewAsType(source, R.id.tv_use_name, "field 'tvUseName'", TextView.class);
    target.tvUseAccount = Utils.findRequiredViewAsType(source, R.id.tv_use_account, "field 'tvUseAccount'", TextView.class);
    target.qrcodeImg = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcodeImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyQrCodeActivity target = this.target;
    // target doubles as the bound flag: the first unbind nulls it, so a second call reaches this
    // check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.imgHeadPhonograph = null;
    target.flHead = null;
    target.tvUseName = null;
    target.tvUseAccount = null;
    target.qrcodeImg = null;

    // Removing the listener releases the anonymous listener, which holds a reference to the
    // activity.
    view2131297889.setOnClickListener(null);
    view2131297889 = null;
  }
}
