/*
 * Connects a SchoolAddressChooseActivity to its four views by looking each one up by id and
 * storing it, cast to its type, in the matching activity field. No listeners are attached, because
 * the activity sets its own in its setup method. unbind nulls the fields and may run only once; a
 * second call throws.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.school;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView;

public class SchoolAddressChooseActivity_ViewBinding implements Unbinder {
  private SchoolAddressChooseActivity target;

  public SchoolAddressChooseActivity_ViewBinding(SchoolAddressChooseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws if a view is missing from source or is not of the requested
   * class.
   */
  public SchoolAddressChooseActivity_ViewBinding(SchoolAddressChooseActivity target, View source) {
    this.target = target;

    target.searchText = Utils.findRequiredViewAsType(source, R.id.search_text, "field 'searchText'", EditText.class);
    target.addressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'addressList'", RecyclerView.class);
    target.statusBar = Utils.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", ThemeStatusBarView.class);
    target.xCloseBtn = Utils.findRequiredViewAsType(source, R.id.x_close_btn, "field 'xCloseBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    SchoolAddressChooseActivity target = this.target;
    // A null target means the bindings were already cleared, so repeated unbind calls fail instead
    // of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchText = null;
    target.addressList = null;
    target.statusBar = null;
    target.xCloseBtn = null;
  }
}
