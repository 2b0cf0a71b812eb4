/*
 * Connects PreparationPlanActivity's view fields to the views in its layout and routes clicks on
 * five of them to onViewClicked. The constructor looks up each id under the source view, casts it
 * to the field's type and assigns it. It also keeps the five clickable views in private fields.
 * unbind reverses all of this: it clears every field on the activity, removes the five listeners
 * and drops its own references. A second call to unbind throws IllegalStateException.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class PreparationPlanActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private PreparationPlanActivity target;

  /**
   * Each of these five fields keeps one view that received a click listener, so that unbind can
   * remove that listener again.
   */
  private View view7f090661;

  private View view7f090fc9;

  private View view7f0900f1;

  private View view7f0900a2;

  private View view7f0900a8;

  /**
   * Uses the window's decor view as the search root, so every id must be found within the
   * activity's window hierarchy.
   */
  public PreparationPlanActivity_ViewBinding(PreparationPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup uses the required variants, which throw when the id is missing or the view has a
   * different type. The quoted string names the field for that error message.
   */
  public PreparationPlanActivity_ViewBinding(final PreparationPlanActivity target, View source) {
    this.target = target;

    View view;
    // A clickable view is first found as a plain view, then cast to the field type, stored for
    // unbind and finally given its listener.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    view7f090661 = view;
    // DebouncingOnClickListener hands the click to doClick and ignores repeated clicks until it
    // re-enables itself, so a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that take no clicks use findRequiredViewAsType, which finds and casts in one step.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile'");
    target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
    view7f090fc9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
    target.introductionOfActivitiesText = Utils.findRequiredViewAsType(source, R.id.introduction_of_activities_text, "field 'introductionOfActivitiesText'", TextView.class);
    target.introductionOfType = Utils.findRequiredViewAsType(source, R.id.introduction_of_type, "field 'introductionOfType'", TextView.class);
    target.activityTargetText = Utils.findRequiredViewAsType(source, R.id.activity_target_text, "field 'activityTargetText'", TextView.class);
    target.icMyMore = Utils.findRequiredViewAsType(source, R.id.ic_my_more, "field 'icMyMore'", ImageView.class);
    target.activitySchemeText = Utils.findRequiredViewAsType(source, R.id.activity_scheme_text, "field 'activitySchemeText'", TextView.class);
    target.activitySchemeContentText = Utils.findRequiredViewAsType(source, R.id.activity_scheme_content_text, "field 'activitySchemeContentText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_scheme, "field 'activityScheme'");
    target.activityScheme = Utils.castView(view, R.id.activity_scheme, "field 'activityScheme'", AutoRelativeLayout.class);
    view7f0900f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // line2View and line1View are declared as plain View fields, so no cast is needed.
    target.line2View = Utils.findRequiredView(source, R.id.line2_view, "field 'line2View'");
    target.liveExplanation = Utils.findRequiredViewAsType(source, R.id.live_explanation, "field 'liveExplanation'", TextView.class);
    target.liveExplanationLayout = Utils.findRequiredViewAsType(source, R.id.live_explanation_layout, "field 'liveExplanationLayout'", AutoRelativeLayout.class);
    target.activeOrganizationAudioCorver = Utils.findRequiredViewAsType(source, R.id.active_organization_audio_corver, "field 'activeOrganizationAudioCorver'", RoundImageView.class);
    target.activeOrganizationAudioName = Utils.findRequiredViewAsType(source, R.id.active_organization_audio_name, "field 'activeOrganizationAudioName'", TextView.class);
    target.activeOrganizationAudioContent = Utils.findRequiredViewAsType(source, R.id.active_organization_audio_content, "field 'activeOrganizationAudioContent'", TextView.class);
    target.activeOrganizationAudioDate = Utils.findRequiredViewAsType(source, R.id.active_organization_audio_date, "field 'activeOrganizationAudioDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.active_organization_audio, "field 'activeOrganizationAudio'");
    target.activeOrganizationAudio = Utils.castView(view, R.id.active_organization_audio, "field 'activeOrganizationAudio'", AutoRelativeLayout.class);
    view7f0900a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.line1View = Utils.findRequiredView(source, R.id.line1_view, "field 'line1View'");
    target.activeOrganizationAudioLayout = Utils.findRequiredViewAsType(source, R.id.active_organization_audio_layout, "field 'activeOrganizationAudioLayout'", AutoLinearLayout.class);
    target.activeOrganizationVideoCorver = Utils.findRequiredViewAsType(source, R.id.active_organization_video_corver, "field 'activeOrganizationVideoCorver'", RoundImageView.class);
    target.activeOrganizationVideoName = Utils.findRequiredViewAsType(source, R.id.active_organization_video_name, "field 'activeOrganizationVideoName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.active_organization_video, "field 'activeOrganizationVideo'");
    target.activeOrganizationVideo = Utils.castView(view, R.id.active_organization_video, "field 'activeOrganizationVideo'", AutoLinearLayout.class);
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activeOrganizationVideoLayout = Utils.findRequiredViewAsType(source, R.id.active_organization_video_layout, "field 'activeOrganizationVideoLayout'", AutoLinearLayout.class);
    // Must be a RecyclerView, because initData sets its layout manager and adapter.
    target.relatedMaterialsList = Utils.findRequiredViewAsType(source, R.id.related_materials_list, "field 'relatedMaterialsList'", RecyclerView.class);
    target.materialScience = Utils.findRequiredViewAsType(source, R.id.material_science, "field 'materialScience'", AutoLinearLayout.class);
    target.introduction_of_activities_body = Utils.findRequiredViewAsType(source, R.id.introduction_of_activities_body, "field 'introduction_of_activities_body'", AutoLinearLayout.class);
    target.introduction_of_type_body = Utils.findRequiredViewAsType(source, R.id.introduction_of_type_body, "field 'introduction_of_type_body'", AutoLinearLayout.class);
    target.activity_target_body = Utils.findRequiredViewAsType(source, R.id.activity_target_body, "field 'activity_target_body'", AutoLinearLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the activity's fields be cleared after this.target is nulled, and the
    // check makes a second unbind fail at once.
    PreparationPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the activity object lives on; any code
    // running after unbind sees null here.
    target.imgBack = null;
    target.tvTitle = null;
    target.tvCompile = null;
    target.imgMore = null;
    target.imgMoreTitle = null;
    target.introductionOfActivitiesText = null;
    target.introductionOfType = null;
    target.activityTargetText = null;
    target.icMyMore = null;
    target.activitySchemeText = null;
    target.activitySchemeContentText = null;
    target.activityScheme = null;
    target.line2View = null;
    target.liveExplanation = null;
    target.liveExplanationLayout = null;
    target.activeOrganizationAudioCorver = null;
    target.activeOrganizationAudioName = null;
    target.activeOrganizationAudioContent = null;
    target.activeOrganizationAudioDate = null;
    target.activeOrganizationAudio = null;
    target.line1View = null;
    target.activeOrganizationAudioLayout = null;
    target.activeOrganizationVideoCorver = null;
    target.activeOrganizationVideoName = null;
    target.activeOrganizationVideo = null;
    target.activeOrganizationVideoLayout = null;
    target.relatedMaterialsList = null;
    target.materialScience = null;
    target.introduction_of_activities_body = null;
    target.introduction_of_type_body = null;
    target.activity_target_body = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // references the activity.
    view7f090661.setOnClickListener(null);
    view7f090661 = null;
    view7f090fc9.setOnClickListener(null);
    view7f090fc9 = null;
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
