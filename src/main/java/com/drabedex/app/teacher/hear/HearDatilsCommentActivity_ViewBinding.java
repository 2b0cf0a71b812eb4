/*
 * Copies HearDatilsCommentActivity's six view fields from its content, and nulls them on unbind so
 * the activity stops holding the views.
 */
package com.drabedex.app.teacher.hear;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

public class HearDatilsCommentActivity_ViewBinding implements Unbinder {
  private HearDatilsCommentActivity target;

  /**
   * Searches from the window's decor view, so setContentView has to run first, as the activity's
   * onCreate does before binding.
   */
  public HearDatilsCommentActivity_ViewBinding(HearDatilsCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or the view has another type, naming the field in the
   * message.
   */
  public HearDatilsCommentActivity_ViewBinding(HearDatilsCommentActivity target, View source) {
    this.target = target;

    // The img_more view goes into the field more, which the activity uses as its share button.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'more'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", ListView.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    target.sendMeassge = Utils.findRequiredViewAsType(source, R.id.tv_send_meassge, "field 'sendMeassge'", TextView.class);
  }

  @Override
  public void unbind() {
    HearDatilsCommentActivity target = this.target;
    // A repeat unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.more = null;
    target.title = null;
    target.listView = null;
    target.etComment = null;
    target.sendMeassge = null;
  }
}
