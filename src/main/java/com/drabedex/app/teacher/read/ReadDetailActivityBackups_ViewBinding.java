/*
 * Fills the 13 view fields of ReadDetailActivityBackups by id and clears them on unbind. The
 * one-argument constructor searches from the activity window's decor view, so the activity's
 * content must already be set; the two-argument form accepts any root view. Each lookup requires
 * the view to exist with the stated type, or construction fails with an exception that names the
 * field.
 */
package com.drabedex.app.teacher.read;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class ReadDetailActivityBackups_ViewBinding implements Unbinder {
  private ReadDetailActivityBackups target;

  public ReadDetailActivityBackups_ViewBinding(ReadDetailActivityBackups target) {
    // Delegates to the two-argument constructor, using the decor view as the search root so the
    // whole window's hierarchy is covered.
    this(target, target.getWindow().getDecorView());
  }

  public ReadDetailActivityBackups_ViewBinding(ReadDetailActivityBackups target, View source) {
    this.target = target;

    target.imgZan = Utils.findRequiredViewAsType(source, R.id.img_zan, "field 'imgZan'", ImageView.class);
    target.textZan = Utils.findRequiredViewAsType(source, R.id.text_zan, "field 'textZan'", TextView.class);
    target.imgNotZan = Utils.findRequiredViewAsType(source, R.id.img_not_zan, "field 'imgNotZan'", ImageView.class);
    target.textNotZan = Utils.findRequiredViewAsType(source, R.id.text_not_zan, "field 'textNotZan'", TextView.class);
    target.tvZan = Utils.findRequiredViewAsType(source, R.id.tv_zan_nmb, "field 'tvZan'", TextView.class);
    target.tvNotZan = Utils.findRequiredViewAsType(source, R.id.tv_not_zan_nmb, "field 'tvNotZan'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // etComment is an EditText bound from the tv_comment id.
    target.etComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'etComment'", EditText.class);
    target.imgCollect = Utils.findRequiredViewAsType(source, R.id.img_collect, "field 'imgCollect'", ImageView.class);
    target.imgComment = Utils.findRequiredViewAsType(source, R.id.img_comment, "field 'imgComment'", ImageView.class);
    // Ids and field names do not pair by name here: imgShare takes img_more and imgMore takes
    // img_more_title, so any change to the layout ids must keep this pairing.
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgShare'", ImageView.class);
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMore'", ImageView.class);
    target.sendMeassge = Utils.findRequiredViewAsType(source, R.id.tv_send_meassge, "field 'sendMeassge'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadDetailActivityBackups target = this.target;
    // The target reference is dropped before the fields are cleared, so a repeated unbind fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgZan = null;
    target.textZan = null;
    target.imgNotZan = null;
    target.textNotZan = null;
    target.tvZan = null;
    target.tvNotZan = null;
    target.title = null;
    target.etComment = null;
    target.imgCollect = null;
    target.imgComment = null;
    target.imgShare = null;
    target.imgMore = null;
    target.sendMeassge = null;
  }
}
