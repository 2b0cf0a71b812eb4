package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class InvitationAppendSchoolDialog_ViewBinding implements Unbinder {
  private InvitationAppendSchoolDialog target;
  private View view_close_c_btn;
  private View view_phone_invitation_btn;
  private View view_link_invitation_btn;
  private View view_qrcode_invitation_btn;

  public InvitationAppendSchoolDialog_ViewBinding(final InvitationAppendSchoolDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close_c_btn, "field 'closeCBtn'");
    target.closeCBtn = Utils.castView(view, R.id.close_c_btn, "field 'closeCBtn'", ImageView.class);
    view_close_c_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_invitation_btn, "field 'phoneInvitationBtn'");
    target.phoneInvitationBtn = Utils.castView(view, R.id.phone_invitation_btn, "field 'phoneInvitationBtn'", TextView.class);
    view_phone_invitation_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.link_invitation_btn, "field 'linkInvitationBtn'");
    target.linkInvitationBtn = Utils.castView(view, R.id.link_invitation_btn, "field 'linkInvitationBtn'", TextView.class);
    view_link_invitation_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qrcode_invitation_btn, "field 'qrcodeInvitationBtn'");
    target.qrcodeInvitationBtn = Utils.castView(view, R.id.qrcode_invitation_btn, "field 'qrcodeInvitationBtn'", TextView.class);
    view_qrcode_invitation_btn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InvitationAppendSchoolDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeCBtn = null;
    target.phoneInvitationBtn = null;
    target.linkInvitationBtn = null;
    target.qrcodeInvitationBtn = null;
    view_close_c_btn.setOnClickListener(null);
    view_close_c_btn = null;
    view_phone_invitation_btn.setOnClickListener(null);
    view_phone_invitation_btn = null;
    view_link_invitation_btn.setOnClickListener(null);
    view_link_invitation_btn = null;
    view_qrcode_invitation_btn.setOnClickListener(null);
    view_qrcode_invitation_btn = null;
  }
}
