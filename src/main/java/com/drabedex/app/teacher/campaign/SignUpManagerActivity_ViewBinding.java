/*
 * Looks up the sign-up manager screen's views from a root view and stores each one in a field of
 * the activity. It wires nine clickable views to the activity's single onViewClicked handler
 * through ButterKnife's debouncing listener. Those nine views are also kept in this object's own
 * fields, because unbind needs them to detach the listeners after the activity's fields are
 * cleared. The constructor must run before the activity reads any bound field. unbind may run only
 * once; a second call throws.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.MapContainer;
import com.zhy.autolayout.AutoRelativeLayout;

public class SignUpManagerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a repeated unbind call is
   * detected.
   */
  private SignUpManagerActivity target;

  /**
   * Holds the back image view only so unbind can remove its click listener. The other view fields
   * below do the same for the other clickable views.
   */
  private View view7f090312;

  private View view7f090521;

  private View view7f090191;

  private View view7f090203;

  private View view7f090200;

  private View view7f0902f8;

  private View view7f0902f4;

  private View view7f090514;

  private View view7f0902f5;

  /**
   * Searches from the window's decor view, so ids are looked up across the whole activity layout.
   * The content view must already be set, or the required lookups below find nothing and throw.
   */
  public SignUpManagerActivity_ViewBinding(SignUpManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the quoted field when the id is
   * missing from source, and each cast throws when the view is not of the requested class. A
   * layout change that drops or retypes any of these ids therefore fails here at bind time, not
   * later as a null.
   */
  public SignUpManagerActivity_ViewBinding(final SignUpManagerActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched first as a plain View so that one reference can be cast into the
    // activity field and also saved for unbind.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = Utils.castView(view, R.id.back_img, "field 'backImg'", ImageView.class);
    view7f090312 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession. Every
    // clickable view here forwards to the same onViewClicked, which has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.titile_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titile_menu_more, "field 'titileMenuMore'");
    target.titileMenuMore = Utils.castView(view, R.id.titile_menu_more, "field 'titileMenuMore'", ImageView.class);
    view7f090521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // centerLine is stored as a plain View with no cast, so any view type at that id is accepted.
    target.centerLine = Utils.findRequiredView(source, R.id.center_line, "field 'centerLine'");
    target.moneyText = Utils.findRequiredViewAsType(source, R.id.money_text, "field 'moneyText'", TextView.class);
    target.personNum = Utils.findRequiredViewAsType(source, R.id.person_num, "field 'personNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.all_analysis, "field 'allAnalysis'");
    target.allAnalysis = Utils.castView(view, R.id.all_analysis, "field 'allAnalysis'", TextView.class);
    view7f090191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.browsing_volume_day = Utils.findRequiredViewAsType(source, R.id.browsing_volume_day, "field 'browsing_volume_day'", TextView.class);
    target.registration_volume_number_day = Utils.findRequiredViewAsType(source, R.id.registration_volume_number_day, "field 'registration_volume_number_day'", TextView.class);
    target.registration_volume_day = Utils.findRequiredViewAsType(source, R.id.registration_volume_day, "field 'registration_volume_day'", TextView.class);
    target.day_share_day = Utils.findRequiredViewAsType(source, R.id.day_share_day, "field 'day_share_day'", TextView.class);
    target.signupList = Utils.findRequiredViewAsType(source, R.id.signup_list, "field 'signupList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.looking_analysis, "field 'lookingAnalysis'");
    target.lookingAnalysis = Utils.castView(view, R.id.looking_analysis, "field 'lookingAnalysis'", TextView.class);
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_inspect, "field 'checkInspect'");
    target.checkInspect = Utils.castView(view, R.id.check_inspect, "field 'checkInspect'", TextView.class);
    view7f090200 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.come_out_text, "field 'comeOutText'");
    target.comeOutText = Utils.castView(view, R.id.come_out_text, "field 'comeOutText'", TextView.class);
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapTitleText = Utils.findRequiredViewAsType(source, R.id.map_title_text, "field 'mapTitleText'", TextView.class);
    target.titleBlueText = Utils.findRequiredViewAsType(source, R.id.title_blue_text, "field 'titleBlueText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.map_menu_text, "field 'map_menu_text'");
    target.map_menu_text = Utils.castView(view, R.id.map_menu_text, "field 'map_menu_text'", TextView.class);
    view7f0902f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Binding only stores the MapView reference and calls none of its lifecycle methods.
    target.mapBody = Utils.findRequiredViewAsType(source, R.id.map_body, "field 'mapBody'", MapView.class);
    view = Utils.findRequiredView(source, R.id.full_screen_btn, "field 'fullScreenBtn'");
    target.fullScreenBtn = Utils.castView(view, R.id.full_screen_btn, "field 'fullScreenBtn'", ImageView.class);
    view7f090514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", MapContainer.class);
    target.moreSettingsText = Utils.findRequiredViewAsType(source, R.id.more_settings_text, "field 'moreSettingsText'", TextView.class);
    target.moreSettingsImg = Utils.findRequiredViewAsType(source, R.id.more_settings_img, "field 'moreSettingsImg'", ImageView.class);
    // The more-settings target is a layout container rather than a button widget, but it gets the
    // same click listener as the others.
    view = Utils.findRequiredView(source, R.id.more_settings_btn, "field 'moreSettingsBtn'");
    target.moreSettingsBtn = Utils.castView(view, R.id.more_settings_btn, "field 'moreSettingsBtn'", AutoRelativeLayout.class);
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.reEmText = Utils.findRequiredViewAsType(source, R.id.re_em_text, "field 'reEmText'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.browsingVolumeDayText = Utils.findRequiredViewAsType(source, R.id.browsing_volume_day_text, "field 'browsingVolumeDayText'", TextView.class);
    target.registrationVolumeNumberDayText = Utils.findRequiredViewAsType(source, R.id.registration_volume_number_day_text, "field 'registrationVolumeNumberDayText'", TextView.class);
    target.registration_volume_day_text = Utils.findRequiredViewAsType(source, R.id.registration_volume_day_text, "field 'registration_volume_day_text'", TextView.class);
    target.day_share_day_text = Utils.findRequiredViewAsType(source, R.id.day_share_day_text, "field 'day_share_day_text'", TextView.class);
  }

  /**
   * Clears the target reference first, so a second call throws. It then nulls every bound field on
   * the activity, and finally removes each stored listener and drops the stored view.
   */
  @Override
  public void unbind() {
    SignUpManagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads a bound view gets a
    // NullPointerException.
    target.backImg = null;
    target.titleName = null;
    target.titileMenuMore = null;
    target.centerLine = null;
    target.moneyText = null;
    target.personNum = null;
    target.allAnalysis = null;
    target.browsing_volume_day = null;
    target.registration_volume_number_day = null;
    target.registration_volume_day = null;
    target.day_share_day = null;
    target.signupList = null;
    target.lookingAnalysis = null;
    target.checkInspect = null;
    target.comeOutText = null;
    target.mapTitleText = null;
    target.titleBlueText = null;
    target.map_menu_text = null;
    target.mapBody = null;
    target.fullScreenBtn = null;
    target.mapContainer = null;
    target.moreSettingsText = null;
    target.moreSettingsImg = null;
    target.moreSettingsBtn = null;
    target.reEmText = null;
    target.scrollView = null;
    target.browsingVolumeDayText = null;
    target.registrationVolumeNumberDayText = null;
    target.registration_volume_day_text = null;
    target.day_share_day_text = null;

    // Each anonymous listener captured target, so removing it cuts the link from the view back to
    // the activity. Nulling the field then leaves this object holding no views.
    view7f090312.setOnClickListener(null);
    view7f090312 = null;
    view7f090521.setOnClickListener(null);
    view7f090521 = null;
    view7f090191.setOnClickListener(null);
    view7f090191 = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f090200.setOnClickListener(null);
    view7f090200 = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f0902f4.setOnClickListener(null);
    view7f0902f4 = null;
    view7f090514.setOnClickListener(null);
    view7f090514 = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
  }
}
