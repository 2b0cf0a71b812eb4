/*
 * Connects the rich-text editing screen to its layout using ButterKnife: each constructor looks up
 * every view by ID and stores it in a field on the activity. It also attaches a debounced click
 * listener to each tappable control. Every one of those listeners calls the same
 * target.onViewClicked(v), so the activity has to tell the controls apart by the ID of the View it
 * receives. A separate reference to each clickable view is kept here so that unbind() can remove
 * the listeners after the activity's fields have been set to null. unbind() may run only once per
 * binding.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.rich.RichEditor;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RichTextActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and later cleared. unbind() sets it to null, and that null is
   * how a second unbind() call is detected.
   */
  private RichTextActivity target;

  /**
   * This field and the other *ClickView fields keep their own reference to a view that has a
   * listener. unbind() nulls the activity's fields before it removes the listeners, so it cannot
   * reach these views through the activity.
   */
  private View imgBackClickView;

  private View tvCompileClickView;

  private View keyTextClickView;

  private View withdrawBtnClickView;

  private View forwardBtnClickView;

  private View aTextClickView;

  private View paragraphTextClickView;

  private View imgAppendClickView;

  private View leftAlignmentClickView;

  private View centerAlignmentClickView;

  private View rightAlignmentClickView;

  private View allAlignmentClickView;

  private View orderedOrderingClickView;

  private View disorderedSortClickView;

  private View textIndentClickView;

  private View cancelTextIndentClickView;

  private View thickeningTextClickView;

  private View italicLlClickView;

  private View underlineLineClickView;

  private View segmentingLineClickView;

  private View fontH4ClickView;

  private View fontH3ClickView;

  private View fontH2ClickView;

  private View fontH1ClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set when
   * this is called. Otherwise the required lookups below find nothing and fail.
   */
  public RichTextActivity_ViewBinding(RichTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a view whose ID is missing, or whose type differs from the declared
   * class, throws at once and names the field. The binding does not build halfway with null fields
   * left behind. Each clickable view is cast to the type of its activity field, then saved in its
   * *ClickView field, then given a listener.
   */
  public RichTextActivity_ViewBinding(final RichTextActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is bound both as the imgBack field and as a click target, so it goes through
    // findRequiredView and castView rather than the one-step typed lookup.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackClickView = view;
    // DebouncingOnClickListener drops rapid repeated taps. The anonymous listener captures the
    // final target, so it holds the activity until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title has no listener, so the single call to findRequiredViewAsType both finds the view
    // and checks its type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile'");
    target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    tvCompileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These two header images and the editor below are bound for display only. Unlike
    // SchemeWebActivity, imgMore gets no click listener on this screen.
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
    // The editing surface itself is of type RichEditor and has no click listener. Formatting is
    // applied by the toolbar controls bound after it.
    target.reView = Utils.findRequiredViewAsType(source, R.id.re_view, "field 'reView'", RichEditor.class);
    // From here on the toolbar icons are ImageViews. Each icon gets the same shared handler as the
    // back arrow and tvCompile.
    view = Utils.findRequiredView(source, R.id.key_text, "field 'keyText'");
    target.keyText = Utils.castView(view, R.id.key_text, "field 'keyText'", ImageView.class);
    keyTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn'");
    target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", ImageView.class);
    withdrawBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.forward_btn, "field 'forwardBtn'");
    target.forwardBtn = Utils.castView(view, R.id.forward_btn, "field 'forwardBtn'", ImageView.class);
    forwardBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_text, "field 'aText'");
    target.aText = Utils.castView(view, R.id.a_text, "field 'aText'", ImageView.class);
    aTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.paragraph_text, "field 'paragraphText'");
    target.paragraphText = Utils.castView(view, R.id.paragraph_text, "field 'paragraphText'", ImageView.class);
    paragraphTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_append, "field 'imgAppend'");
    target.imgAppend = Utils.castView(view, R.id.img_append, "field 'imgAppend'", ImageView.class);
    imgAppendClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The alignment, list and indent controls are AutoLinearLayout containers rather than images.
    // The whole container is the click target, so a tap anywhere inside it reaches onViewClicked
    // with the container's ID.
    view = Utils.findRequiredView(source, R.id.left_alignment, "field 'leftAlignment'");
    target.leftAlignment = Utils.castView(view, R.id.left_alignment, "field 'leftAlignment'", AutoLinearLayout.class);
    leftAlignmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.center_alignment, "field 'centerAlignment'");
    target.centerAlignment = Utils.castView(view, R.id.center_alignment, "field 'centerAlignment'", AutoLinearLayout.class);
    centerAlignmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_alignment, "field 'rightAlignment'");
    target.rightAlignment = Utils.castView(view, R.id.right_alignment, "field 'rightAlignment'", AutoLinearLayout.class);
    rightAlignmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_alignment, "field 'allAlignment'");
    target.allAlignment = Utils.castView(view, R.id.all_alignment, "field 'allAlignment'", AutoLinearLayout.class);
    allAlignmentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ordered_ordering, "field 'orderedOrdering'");
    target.orderedOrdering = Utils.castView(view, R.id.ordered_ordering, "field 'orderedOrdering'", AutoLinearLayout.class);
    orderedOrderingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.disordered_sort, "field 'disorderedSort'");
    target.disorderedSort = Utils.castView(view, R.id.disordered_sort, "field 'disorderedSort'", AutoLinearLayout.class);
    disorderedSortClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_indent, "field 'textIndent'");
    target.textIndent = Utils.castView(view, R.id.text_indent, "field 'textIndent'", AutoLinearLayout.class);
    textIndentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_text_indent, "field 'cancelTextIndent'");
    target.cancelTextIndent = Utils.castView(view, R.id.cancel_text_indent, "field 'cancelTextIndent'", AutoLinearLayout.class);
    cancelTextIndentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // paragraphLl is looked up with no listener. It is bound only so the activity can reach it,
    // while the controls inside it take the clicks.
    target.paragraphLl = Utils.findRequiredViewAsType(source, R.id.paragraph_ll, "field 'paragraphLl'", AutoLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.thickening_text, "field 'thickeningText'");
    // The bold, italic, underline and divider controls are AutoRelativeLayout containers. The
    // declared class must match the layout, or castView throws.
    target.thickeningText = Utils.castView(view, R.id.thickening_text, "field 'thickeningText'", AutoRelativeLayout.class);
    thickeningTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.italic_ll, "field 'italicLl'");
    target.italicLl = Utils.castView(view, R.id.italic_ll, "field 'italicLl'", AutoRelativeLayout.class);
    italicLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.underline_line, "field 'underlineLine'");
    target.underlineLine = Utils.castView(view, R.id.underline_line, "field 'underlineLine'", AutoRelativeLayout.class);
    underlineLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.segmenting_line, "field 'segmentingLine'");
    target.segmentingLine = Utils.castView(view, R.id.segmenting_line, "field 'segmentingLine'", AutoRelativeLayout.class);
    segmentingLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The four heading-size controls are bound in the order H4 to H1. Order does not matter for
    // correctness, because each binding is independent and differs only in ID and field.
    view = Utils.findRequiredView(source, R.id.font_h4, "field 'fontH4'");
    target.fontH4 = Utils.castView(view, R.id.font_h4, "field 'fontH4'", AutoLinearLayout.class);
    fontH4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_h3, "field 'fontH3'");
    target.fontH3 = Utils.castView(view, R.id.font_h3, "field 'fontH3'", AutoLinearLayout.class);
    fontH3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_h2, "field 'fontH2'");
    target.fontH2 = Utils.castView(view, R.id.font_h2, "field 'fontH2'", AutoLinearLayout.class);
    fontH2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.font_h1, "field 'fontH1'");
    target.fontH1 = Utils.castView(view, R.id.font_h1, "field 'fontH1'", AutoLinearLayout.class);
    fontH1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The colour and typeface rows, and the two horizontal scroll strips, are bound without
    // listeners. Any taps on their contents must be wired by the activity itself.
    target.textColorLl = Utils.findRequiredViewAsType(source, R.id.text_color_ll, "field 'textColorLl'", AutoLinearLayout.class);
    target.colorScrooll1 = Utils.findRequiredViewAsType(source, R.id.color_scrooll_1, "field 'colorScrooll1'", HorizontalScrollView.class);
    target.textBgColor = Utils.findRequiredViewAsType(source, R.id.text_bg_color, "field 'textBgColor'", AutoLinearLayout.class);
    target.colorScrooll2 = Utils.findRequiredViewAsType(source, R.id.color_scrooll_2, "field 'colorScrooll2'", HorizontalScrollView.class);
    target.typefaceLl = Utils.findRequiredViewAsType(source, R.id.typeface_ll, "field 'typefaceLl'", AutoLinearLayout.class);
  }

  /**
   * Releases the view references so the activity and its view tree can be collected. The
   * activity's own fields are cleared first, then every listener set in the constructor is removed
   * through the saved *ClickView references.
   */
  @Override
  public void unbind() {
    RichTextActivity target = this.target;
    // A second call, or a call after a failed bind in which target was never kept, throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before any cleanup step, so the binding counts as released even if a later
    // step throws.
    this.target = null;

    // Every field set in the constructor is nulled here, including the views that have no
    // listener. Code in the activity that runs after unbind() will see null for all of them.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.reView = null;
    target.keyText = null;
    target.withdrawBtn = null;
    target.forwardBtn = null;
    target.aText = null;
    target.paragraphText = null;
    target.imgAppend = null;
    target.leftAlignment = null;
    target.centerAlignment = null;
    target.rightAlignment = null;
    target.allAlignment = null;
    target.orderedOrdering = null;
    target.disorderedSort = null;
    target.textIndent = null;
    target.cancelTextIndent = null;
    target.paragraphLl = null;
    target.thickeningText = null;
    target.italicLl = null;
    target.underlineLine = null;
    target.segmentingLine = null;
    target.fontH4 = null;
    target.fontH3 = null;
    target.fontH2 = null;
    target.fontH1 = null;
    target.textColorLl = null;
    target.colorScrooll1 = null;
    target.textBgColor = null;
    target.colorScrooll2 = null;
    target.typefaceLl = null;

    // Setting each listener to null breaks the link from the view to the anonymous listener, and
    // so to the activity. The saved reference is then dropped as well.
    imgBackClickView.setOnClickListener(null);
    imgBackClickView = null;
    tvCompileClickView.setOnClickListener(null);
    tvCompileClickView = null;
    keyTextClickView.setOnClickListener(null);
    keyTextClickView = null;
    withdrawBtnClickView.setOnClickListener(null);
    withdrawBtnClickView = null;
    forwardBtnClickView.setOnClickListener(null);
    forwardBtnClickView = null;
    aTextClickView.setOnClickListener(null);
    aTextClickView = null;
    paragraphTextClickView.setOnClickListener(null);
    paragraphTextClickView = null;
    imgAppendClickView.setOnClickListener(null);
    imgAppendClickView = null;
    leftAlignmentClickView.setOnClickListener(null);
    leftAlignmentClickView = null;
    centerAlignmentClickView.setOnClickListener(null);
    centerAlignmentClickView = null;
    rightAlignmentClickView.setOnClickListener(null);
    rightAlignmentClickView = null;
    allAlignmentClickView.setOnClickListener(null);
    allAlignmentClickView = null;
    orderedOrderingClickView.setOnClickListener(null);
    orderedOrderingClickView = null;
    disorderedSortClickView.setOnClickListener(null);
    disorderedSortClickView = null;
    textIndentClickView.setOnClickListener(null);
    textIndentClickView = null;
    cancelTextIndentClickView.setOnClickListener(null);
    cancelTextIndentClickView = null;
    thickeningTextClickView.setOnClickListener(null);
    thickeningTextClickView = null;
    italicLlClickView.setOnClickListener(null);
    italicLlClickView = null;
    underlineLineClickView.setOnClickListener(null);
    underlineLineClickView = null;
    segmentingLineClickView.setOnClickListener(null);
    segmentingLineClickView = null;
    fontH4ClickView.setOnClickListener(null);
    fontH4ClickView = null;
    fontH3ClickView.setOnClickListener(null);
    fontH3ClickView = null;
    fontH2ClickView.setOnClickListener(null);
    fontH2ClickView = null;
    fontH1ClickView.setOnClickListener(null);
    fontH1ClickView = null;
  }
}
