/*
 * Binds the web page screen's header views and its WebView to the activity. The back arrow and
 * imgMore get debounced click listeners that call the same onViewClicked(v). unbind() clears every
 * bound field and removes both listeners, and throws if it is called a second time.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class SchemeWebActivity_ViewBinding implements Unbinder {
  private SchemeWebActivity target;

  private View imgBackClickView;

  private View imgMoreClickView;

  public SchemeWebActivity_ViewBinding(SchemeWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Required lookups throw at once if an ID is missing or has the wrong type. The header IDs match
   * the rich-text screen, but here imgMore is clickable and tvCompile is not.
   */
  public SchemeWebActivity_ViewBinding(final SchemeWebActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tvTitle and tvCompile are display-only, so each is found and type-checked in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
    // The WebView is bound for the activity to load pages into. It gets no listener here.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    SchemeWebActivity target = this.target;
    // target is captured and nulled before cleanup, so a repeat call is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.webView = null;

    // These listeners are removed through the saved views because imgBack and imgMore on the
    // activity are already null at this point.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    imgMoreClickView.setOnClickListener(null);
    imgMoreClickView = null;
  }
}
