/*
 * Binds an AiaAddStudentClassInformationActivity to its layout. The constructor finds every
 * required view by id, casts it to the field's widget type and assigns it into the activity. It
 * wires six of the views (back, save, two round icons, upload and complete) to debounced listeners
 * that all call the activity's onViewClicked. Those six views are also held here so unbind can
 * strip their listeners, and unbind clears the activity's fields in the same pass.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.drabedex.app.teacher.view.AutoCardView;
import com.zhy.autolayout.AutoRelativeLayout;

public class AiaAddStudentClassInformationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind nulls it, and that null is what rejects a second unbind.
   */
  private AiaAddStudentClassInformationActivity target;

  /**
   * This field and the five View fields after it exist only so unbind can reach each clickable
   * view and remove its listener.
   */
  private View view2131296757;

  private View view2131299570;

  private View view2131297845;

  private View view2131297846;

  private View view2131300755;

  private View view2131297116;

  /**
   * Looks views up from the decor view, which only holds them once the activity has set its
   * content view.
   */
  public AiaAddStudentClassInformationActivity_ViewBinding(AiaAddStudentClassInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AiaAddStudentClassInformationActivity_ViewBinding(AiaAddStudentClassInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field if back_btn is missing. castView fails
    // if the view is not an ImageView, so the whole binding aborts at construction.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    view2131296757 = view;
    // The listener collapses rapid repeat clicks. All six listeners forward to one handler, which
    // must branch on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleNameText = Utils.findRequiredViewAsType(source, R.id.title_name_text, "field 'titleNameText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sava_remove_btn, "field 'savaRemoveBtn'");
    target.savaRemoveBtn = Utils.castView(view, R.id.sava_remove_btn, "field 'savaRemoveBtn'", TextView.class);
    view2131299570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These containers, the text fields, the card and the photo list are bound without listeners,
    // so unbind only nulls their fields.
    target.relayoutTwo = Utils.findRequiredViewAsType(source, R.id.relayout_two, "field 'relayoutTwo'", AutoRelativeLayout.class);
    target.layoutOne = Utils.findRequiredViewAsType(source, R.id.layout_one, "field 'layoutOne'", AutoRelativeLayout.class);
    target.studentName = Utils.findRequiredViewAsType(source, R.id.student_name, "field 'studentName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.icon_x_one, "field 'iconXOne'");
    target.iconXOne = Utils.castView(view, R.id.icon_x_one, "field 'iconXOne'", RoundImageView.class);
    view2131297845 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idNumber = Utils.findRequiredViewAsType(source, R.id.id_number, "field 'idNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.icon_x_tow, "field 'iconXTow'");
    target.iconXTow = Utils.castView(view, R.id.icon_x_tow, "field 'iconXTow'", RoundImageView.class);
    view2131297846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardViewOne = Utils.findRequiredViewAsType(source, R.id.card_view_one, "field 'cardViewOne'", AutoCardView.class);
    // The upload button must be declared as a RoundImageView at this id, otherwise the cast throws
    // during construction.
    view = Utils.findRequiredView(source, R.id.upload_phone_btn, "field 'uploadPhoneBtn'");
    target.uploadPhoneBtn = Utils.castView(view, R.id.upload_phone_btn, "field 'uploadPhoneBtn'", RoundImageView.class);
    view2131300755 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.compelte_btn, "field 'compelteBtn'");
    target.compelteBtn = Utils.castView(view, R.id.compelte_btn, "field 'compelteBtn'", TextView.class);
    view2131297116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.photoList = Utils.findRequiredViewAsType(source, R.id.photo_list, "field 'photoList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AiaAddStudentClassInformationActivity target = this.target;
    // The target is cleared before anything else, so a repeated call throws here rather than
    // hitting fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first. The listener removal below uses only this binding's
    // own fields, so the two blocks are independent.
    target.backBtn = null;
    target.titleNameText = null;
    target.savaRemoveBtn = null;
    target.relayoutTwo = null;
    target.layoutOne = null;
    target.studentName = null;
    target.iconXOne = null;
    target.idNumber = null;
    target.iconXTow = null;
    target.cardViewOne = null;
    target.uploadPhoneBtn = null;
    target.compelteBtn = null;
    target.photoList = null;

    // Listener removal matters because each anonymous listener captures the target activity.
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131299570.setOnClickListener(null);
    view2131299570 = null;
    view2131297845.setOnClickListener(null);
    view2131297845 = null;
    view2131297846.setOnClickListener(null);
    view2131297846 = null;
    view2131300755.setOnClickListener(null);
    view2131300755 = null;
    view2131297116.setOnClickListener(null);
    view2131297116 = null;
  }
}
