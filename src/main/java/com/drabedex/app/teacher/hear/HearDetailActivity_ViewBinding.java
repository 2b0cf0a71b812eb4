/*
 * Looks up eighteen views for HearDetailActivity, from its title and music labels to its image
 * buttons, pager, tabs and layouts, and assigns each to the matching field; unbind nulls every one
 * of them.
 */
package com.drabedex.app.teacher.hear;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoRelativeLayout;

public class HearDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null to mark the binding spent.
   */
  private HearDetailActivity target;

  /**
   * Convenience form that searches the whole window via its decor view, so it only works after the
   * content view is set.
   */
  public HearDetailActivity_ViewBinding(HearDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every view is required: a missing id or a view of another class throws, with the field name in
   * the message, and fields assigned before the failure keep their values.
   */
  public HearDetailActivity_ViewBinding(HearDetailActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.musicName = Utils.findRequiredViewAsType(source, R.id.tv_music_name, "field 'musicName'", TextView.class);
    target.musicAuthor = Utils.findRequiredViewAsType(source, R.id.tv_music_author, "field 'musicAuthor'", TextView.class);
    target.playTime = Utils.findRequiredViewAsType(source, R.id.tv_play_time, "field 'playTime'", TextView.class);
    target.endTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'endTime'", TextView.class);
    target.playNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'playNum'", TextView.class);
    // musicView, rl_loader and payBtoLayout are cast to AutoRelativeLayout, so the layout must use
    // that class, not a plain RelativeLayout, at these ids.
    target.musicView = Utils.findRequiredViewAsType(source, R.id.rl_music_view, "field 'musicView'", AutoRelativeLayout.class);
    target.rl_loader = Utils.findRequiredViewAsType(source, R.id.rl_loader, "field 'rl_loader'", AutoRelativeLayout.class);
    target.musicSetting = Utils.findRequiredViewAsType(source, R.id.img_music_setting, "field 'musicSetting'", ImageView.class);
    target.musicStart = Utils.findRequiredViewAsType(source, R.id.img_music_start, "field 'musicStart'", ImageView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_music_logo, "field 'imgLogo'", ImageView.class);
    target.musicnext = Utils.findRequiredViewAsType(source, R.id.img_music_next, "field 'musicnext'", ImageView.class);
    target.musicAllPlay = Utils.findRequiredViewAsType(source, R.id.img_music_all_play, "field 'musicAllPlay'", ImageView.class);
    target.imgBackgroud = Utils.findRequiredViewAsType(source, R.id.img_background, "field 'imgBackgroud'", ImageView.class);
    target.imgShare = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'imgShare'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.payBtoLayout = Utils.findRequiredViewAsType(source, R.id.pay_bto_layout, "field 'payBtoLayout'", AutoRelativeLayout.class);
  }

  /**
   * Each field set in the constructor is cleared here in the same order, so none of the views stay
   * reachable through the activity.
   */
  @Override
  public void unbind() {
    HearDetailActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.musicName = null;
    target.musicAuthor = null;
    target.playTime = null;
    target.endTime = null;
    target.playNum = null;
    target.musicView = null;
    target.rl_loader = null;
    target.musicSetting = null;
    target.musicStart = null;
    target.imgLogo = null;
    target.musicnext = null;
    target.musicAllPlay = null;
    target.imgBackgroud = null;
    target.imgShare = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.payBtoLayout = null;
  }
}
