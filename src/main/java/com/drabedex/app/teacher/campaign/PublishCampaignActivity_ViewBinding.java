/*
 * Wires PublishCampaignActivity's layout to its fields and click handling, and later undoes that
 * wiring. The constructor finds each view by resource id under a root view and casts it to the
 * field's declared type. It stores the view on the activity, and for 28 of them it also attaches a
 * debouncing click listener that hands the clicked view to the activity's onViewClicked. Those 28
 * views are also kept in private fields here, so unbind can null the activity's 50 view fields and
 * then detach every listener. The constructor must run after the layout exists, and unbind may run
 * at most once, since a second call throws.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.PublishItemView;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.drabedex.app.teacher.zxiaotong3.weiget.DragView;
import com.drabedex.app.teacher.zxiaotong3.weiget.ScrollViewWithListener;

/**
 * Implements Butter Knife's Unbinder, so the activity can hold this object and call unbind when
 * its views go away. All of the state it needs between binding and unbinding lives in the fields
 * below.
 */
public class PublishCampaignActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. The constructor sets it and unbind clears it to null,
   * which unbind also uses as its already-unbound marker.
   */
  private PublishCampaignActivity target;

  /**
   * One private reference for each view that received a click listener, 28 in all. They are kept
   * only so unbind can reach those views again to remove the listeners after the activity's own
   * fields have been nulled. Views bound without a listener, such as tvTitle, get no field here.
   */
  private View imgBackView;
  private View imgMoreView;
  private View personNumEditView;
  private View signUpTypeView;
  private View activityAddressView;
  private View contactPhoneEditView;
  private View ageLimitView;
  private View detailedDescriptionView;
  private View mattersNeedingAttentionView;
  private View choosePhotoView;
  private View acNameView;
  private View nextGoView;
  private View enrolmentUnitView;
  private View agreementSelectorCheckApplyView;
  private View releaseManagementProtocolView;
  private View registrationFormSettingsView;
  private View actionTabView;
  private View templateBtnView;
  private View onlineActivityWebsiteTextView;
  private View iAgreePeopleShareView;
  private View imgMoreTowView;
  private View actionBeginTimeTextView;
  private View actionEndTimeTextView;
  private View signupBeginTimeTextView;
  private View signupEndTimeTextView;
  private View moreSettingsTextView;
  private View moreSettingsBtnView;
  private View serviceHelpBtnView;

  /**
   * Binds against the activity window's decor view, which holds the whole content hierarchy. It
   * must be called after the activity has set its content view. Otherwise the first required
   * lookup, img_back, finds nothing and throws.
   */
  public PublishCampaignActivity_ViewBinding(PublishCampaignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds each view in a fixed order, from img_back to push_presentation_btn. Every lookup is
   * required: a missing id or a view of the wrong class makes Butter Knife throw an
   * IllegalStateException that names the field. The fields and listeners bound before that point
   * stay set on the activity.
   */
  public PublishCampaignActivity_ViewBinding(final PublishCampaignActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a typed field and a click listener. It
    // is reassigned at the start of every such block, so each listener and each private field gets
    // the view just looked up.
    View view;
    // Two-step pattern for clickable views: find the untyped view first, then cast it for the
    // activity field. The untyped reference is kept so the listener can be attached here and
    // removed in unbind.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    imgBackView = view;
    // The debouncing listener drops repeated taps that arrive before an earlier click has been
    // released, then calls doClick. Every listener in this constructor passes the clicked view
    // itself to onViewClicked. That one method serves all 28 views and must tell them apart on its
    // own.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that the activity only reads or updates, like the title text, are found and cast in
    // one call. They get no listener and no private field, so unbind only has to null them on the
    // activity.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_more, "field 'imgMore'");
    target.imgMore = Utils.castView(view, R.id.img_more, "field 'imgMore'", ImageView.class);
    imgMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.activityNameT = Utils.findRequiredViewAsType(source, R.id.activity_name_t, "field 'activityNameT'", TextView.class);
    target.propagandaMore = Utils.findRequiredViewAsType(source, R.id.propaganda_more, "field 'propagandaMore'", ImageView.class);
    target.signUpQuotaText = Utils.findRequiredViewAsType(source, R.id.sign_up_quota_text, "field 'signUpQuotaText'", TextView.class);
    target.personText = Utils.findRequiredViewAsType(source, R.id.person_text, "field 'personText'", TextView.class);
    // A click listener on an EditText fires on a tap in addition to the normal focus and typing
    // behaviour. The same holds for contactPhoneEdit and acName below.
    view = Utils.findRequiredView(source, R.id.person_num_edit, "field 'personNumEdit'");
    target.personNumEdit = Utils.castView(view, R.id.person_num_edit, "field 'personNumEdit'", EditText.class);
    personNumEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // PublishItemView is a custom view type from this app's widget package. The cast succeeds only
    // if the layout declares that class, or a subclass, for this id, so changing the layout tag
    // means changing this type too.
    view = Utils.findRequiredView(source, R.id.sign_up_type, "field 'signUpType'");
    target.signUpType = Utils.castView(view, R.id.sign_up_type, "field 'signUpType'", PublishItemView.class);
    signUpTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_address, "field 'activityAddress'");
    target.activityAddress = Utils.castView(view, R.id.activity_address, "field 'activityAddress'", PublishItemView.class);
    activityAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.contactPhoneText = Utils.findRequiredViewAsType(source, R.id.contact_phone_text, "field 'contactPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contact_phone_edit, "field 'contactPhoneEdit'");
    target.contactPhoneEdit = Utils.castView(view, R.id.contact_phone_edit, "field 'contactPhoneEdit'", EditText.class);
    contactPhoneEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.contactPhone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contactPhone'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.age_limit, "field 'ageLimit'");
    target.ageLimit = Utils.castView(view, R.id.age_limit, "field 'ageLimit'", PublishItemView.class);
    ageLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailed_description, "field 'detailedDescription'");
    target.detailedDescription = Utils.castView(view, R.id.detailed_description, "field 'detailedDescription'", PublishItemView.class);
    detailedDescriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.matters_needing_attention, "field 'mattersNeedingAttention'");
    target.mattersNeedingAttention = Utils.castView(view, R.id.matters_needing_attention, "field 'mattersNeedingAttention'", PublishItemView.class);
    mattersNeedingAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A RelativeLayout row is made clickable as a whole. Taps inside it that no child consumes
    // reach onViewClicked with this layout as the view.
    view = Utils.findRequiredView(source, R.id.choose_photo, "field 'choosePhoto'");
    target.choosePhoto = Utils.castView(view, R.id.choose_photo, "field 'choosePhoto'", RelativeLayout.class);
    choosePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.coverPreviewImg = Utils.findRequiredViewAsType(source, R.id.cover_preview_img, "field 'coverPreviewImg'", RoundImageView.class);
    view = Utils.findRequiredView(source, R.id.ac_name, "field 'acName'");
    target.acName = Utils.castView(view, R.id.ac_name, "field 'acName'", EditText.class);
    acNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.next_go, "field 'nextGo'");
    target.nextGo = Utils.castView(view, R.id.next_go, "field 'nextGo'", TextView.class);
    nextGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enrolment_unit, "field 'enrolmentUnit'");
    target.enrolmentUnit = Utils.castView(view, R.id.enrolment_unit, "field 'enrolmentUnit'", PublishItemView.class);
    enrolmentUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicking a CheckBox toggles its checked state as usual and then also reaches onViewClicked;
    // the listener does not change that toggling. The same applies to iAgreePeopleShare further
    // down.
    view = Utils.findRequiredView(source, R.id.agreement_selector_check_apply, "field 'agreementSelectorCheckApply'");
    target.agreementSelectorCheckApply = Utils.castView(view, R.id.agreement_selector_check_apply, "field 'agreementSelectorCheckApply'", CheckBox.class);
    agreementSelectorCheckApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_management_protocol, "field 'releaseManagementProtocol'");
    target.releaseManagementProtocol = Utils.castView(view, R.id.release_management_protocol, "field 'releaseManagementProtocol'", TextView.class);
    releaseManagementProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views like this are bound as plain View with findRequiredView and no cast, so any view class
    // in the layout satisfies them. addressLine, lineForm and lineActionTab follow this form.
    target.addressLine = Utils.findRequiredView(source, R.id.address_line, "field 'addressLine'");
    view = Utils.findRequiredView(source, R.id.registration_form_settings, "field 'registrationFormSettings'");
    target.registrationFormSettings = Utils.castView(view, R.id.registration_form_settings, "field 'registrationFormSettings'", PublishItemView.class);
    registrationFormSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_tab, "field 'actionTab'");
    target.actionTab = Utils.castView(view, R.id.action_tab, "field 'actionTab'", PublishItemView.class);
    actionTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.template_btn, "field 'templateBtn'");
    target.templateBtn = Utils.castView(view, R.id.template_btn, "field 'templateBtn'", TextView.class);
    templateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.online_activity_website_text, "field 'onlineActivityWebsiteText'");
    target.onlineActivityWebsiteText = Utils.castView(view, R.id.online_activity_website_text, "field 'onlineActivityWebsiteText'", PublishItemView.class);
    onlineActivityWebsiteTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.onlineActivity = Utils.findRequiredViewAsType(source, R.id.online_activity, "field 'onlineActivity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.i_agree_people_share, "field 'iAgreePeopleShare'");
    target.iAgreePeopleShare = Utils.castView(view, R.id.i_agree_people_share, "field 'iAgreePeopleShare'", CheckBox.class);
    iAgreePeopleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTipText = Utils.findRequiredViewAsType(source, R.id.title_tip_text, "field 'titleTipText'", TextView.class);
    target.lineForm = Utils.findRequiredView(source, R.id.line_form, "field 'lineForm'");
    target.lineActionTab = Utils.findRequiredView(source, R.id.line_action_tab, "field 'lineActionTab'");
    target.shareEverybody = Utils.findRequiredViewAsType(source, R.id.share_everybody, "field 'shareEverybody'", LinearLayout.class);
    // imgMoreTow is a separate ImageView from imgMore above, with its own id and listener. Both
    // report to the same onViewClicked, which receives whichever of the two was tapped.
    view = Utils.findRequiredView(source, R.id.img_more_tow, "field 'imgMoreTow'");
    target.imgMoreTow = Utils.castView(view, R.id.img_more_tow, "field 'imgMoreTow'", ImageView.class);
    imgMoreTowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The activity time range and the sign-up time range each bind a label and a separator as
    // plain text with no listener. Only the begin and end texts of each range get listeners, so
    // taps on those four are the ones the activity receives.
    target.actionDataTime = Utils.findRequiredViewAsType(source, R.id.action_data_time, "field 'actionDataTime'", TextView.class);
    target.toText = Utils.findRequiredViewAsType(source, R.id.to_text, "field 'toText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action_begin_time_text, "field 'actionBeginTimeText'");
    target.actionBeginTimeText = Utils.castView(view, R.id.action_begin_time_text, "field 'actionBeginTimeText'", TextView.class);
    actionBeginTimeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_end_time_text, "field 'actionEndTimeText'");
    target.actionEndTimeText = Utils.castView(view, R.id.action_end_time_text, "field 'actionEndTimeText'", TextView.class);
    actionEndTimeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.signUpTime = Utils.findRequiredViewAsType(source, R.id.sign_up_time, "field 'signUpTime'", TextView.class);
    target.toSiText = Utils.findRequiredViewAsType(source, R.id.to_si_text, "field 'toSiText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.signup_begin_time_text, "field 'signupBeginTimeText'");
    target.signupBeginTimeText = Utils.castView(view, R.id.signup_begin_time_text, "field 'signupBeginTimeText'", TextView.class);
    signupBeginTimeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.signup_end_time_text, "field 'signupEndTimeText'");
    target.signupEndTimeText = Utils.castView(view, R.id.signup_end_time_text, "field 'signupEndTimeText'", TextView.class);
    signupEndTimeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // moreSettingsText and moreSettingsBtn both forward to onViewClicked. moreSettingsBody and
    // moreSettingsImg are bound without listeners, so the activity can reach them only through its
    // fields.
    view = Utils.findRequiredView(source, R.id.more_settings_text, "field 'moreSettingsText'");
    target.moreSettingsText = Utils.castView(view, R.id.more_settings_text, "field 'moreSettingsText'", TextView.class);
    moreSettingsTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.moreSettingsBody = Utils.findRequiredViewAsType(source, R.id.more_settings_body, "field 'moreSettingsBody'", LinearLayout.class);
    target.moreSettingsImg = Utils.findRequiredViewAsType(source, R.id.more_settings_img, "field 'moreSettingsImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.more_settings_btn, "field 'moreSettingsBtn'");
    target.moreSettingsBtn = Utils.castView(view, R.id.more_settings_btn, "field 'moreSettingsBtn'", RelativeLayout.class);
    moreSettingsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_help_btn, "field 'serviceHelpBtn'");
    target.serviceHelpBtn = Utils.castView(view, R.id.service_help_btn, "field 'serviceHelpBtn'", TextView.class);
    serviceHelpBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The last two bindings use custom view classes from another package. They get no click
    // listener here, so any listening they do has to be set up by the activity itself.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollViewWithListener.class);
    target.pushPresentationBtn = Utils.findRequiredViewAsType(source, R.id.push_presentation_btn, "field 'pushPresentationBtn'", DragView.class);
  }

  /**
   * Releases the bindings in three steps. It first marks this binder as used, then clears every
   * activity field assigned in the constructor, then detaches the 28 listeners.
   */
  @Override
  public void unbind() {
    // The local copy lets the field clearing below keep working after this.target has been set to
    // null.
    PublishCampaignActivity target = this.target;
    // A second call finds target already null and throws IllegalStateException, so callers must
    // unbind exactly once per binder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, so a later call stops at the check above even if
    // this one fails partway through.
    this.target = null;

    // Nulls the 50 view fields on the activity in the same order they were bound. After this the
    // activity holds no references into the view hierarchy.
    target.imgBack = null;
    target.tvTitle = null;
    target.imgMore = null;
    target.activityNameT = null;
    target.propagandaMore = null;
    target.signUpQuotaText = null;
    target.personText = null;
    target.personNumEdit = null;
    target.signUpType = null;
    target.activityAddress = null;
    target.contactPhoneText = null;
    target.contactPhoneEdit = null;
    target.contactPhone = null;
    target.ageLimit = null;
    target.detailedDescription = null;
    target.mattersNeedingAttention = null;
    target.choosePhoto = null;
    target.coverPreviewImg = null;
    target.acName = null;
    target.nextGo = null;
    target.enrolmentUnit = null;
    target.agreementSelectorCheckApply = null;
    target.releaseManagementProtocol = null;
    target.addressLine = null;
    target.registrationFormSettings = null;
    target.actionTab = null;
    target.templateBtn = null;
    target.onlineActivityWebsiteText = null;
    target.onlineActivity = null;
    target.iAgreePeopleShare = null;
    target.titleTipText = null;
    target.lineForm = null;
    target.lineActionTab = null;
    target.shareEverybody = null;
    target.imgMoreTow = null;
    target.actionDataTime = null;
    target.toText = null;
    target.actionBeginTimeText = null;
    target.actionEndTimeText = null;
    target.signUpTime = null;
    target.toSiText = null;
    target.signupBeginTimeText = null;
    target.signupEndTimeText = null;
    target.moreSettingsText = null;
    target.moreSettingsBody = null;
    target.moreSettingsImg = null;
    target.moreSettingsBtn = null;
    target.serviceHelpBtn = null;
    target.scrollView = null;
    target.pushPresentationBtn = null;

    // Each listener is removed before its reference is dropped. The anonymous listeners capture
    // the activity, so leaving them on the views would keep the activity reachable through those
    // views. Each private field is then nulled so this binder stops holding the views as well.
    imgBackView.setOnClickListener(null);
    imgBackView = null;
    imgMoreView.setOnClickListener(null);
    imgMoreView = null;
    personNumEditView.setOnClickListener(null);
    personNumEditView = null;
    signUpTypeView.setOnClickListener(null);
    signUpTypeView = null;
    activityAddressView.setOnClickListener(null);
    activityAddressView = null;
    contactPhoneEditView.setOnClickListener(null);
    contactPhoneEditView = null;
    ageLimitView.setOnClickListener(null);
    ageLimitView = null;
    detailedDescriptionView.setOnClickListener(null);
    detailedDescriptionView = null;
    mattersNeedingAttentionView.setOnClickListener(null);
    mattersNeedingAttentionView = null;
    choosePhotoView.setOnClickListener(null);
    choosePhotoView = null;
    acNameView.setOnClickListener(null);
    acNameView = null;
    nextGoView.setOnClickListener(null);
    nextGoView = null;
    enrolmentUnitView.setOnClickListener(null);
    enrolmentUnitView = null;
    agreementSelectorCheckApplyView.setOnClickListener(null);
    agreementSelectorCheckApplyView = null;
    releaseManagementProtocolView.setOnClickListener(null);
    releaseManagementProtocolView = null;
    registrationFormSettingsView.setOnClickListener(null);
    registrationFormSettingsView = null;
    actionTabView.setOnClickListener(null);
    actionTabView = null;
    templateBtnView.setOnClickListener(null);
    templateBtnView = null;
    onlineActivityWebsiteTextView.setOnClickListener(null);
    onlineActivityWebsiteTextView = null;
    iAgreePeopleShareView.setOnClickListener(null);
    iAgreePeopleShareView = null;
    imgMoreTowView.setOnClickListener(null);
    imgMoreTowView = null;
    actionBeginTimeTextView.setOnClickListener(null);
    actionBeginTimeTextView = null;
    actionEndTimeTextView.setOnClickListener(null);
    actionEndTimeTextView = null;
    signupBeginTimeTextView.setOnClickListener(null);
    signupBeginTimeTextView = null;
    signupEndTimeTextView.setOnClickListener(null);
    signupEndTimeTextView = null;
    moreSettingsTextView.setOnClickListener(null);
    moreSettingsTextView = null;
    moreSettingsBtnView.setOnClickListener(null);
    moreSettingsBtnView = null;
    // This is the last pair. Any view given a listener in the constructor but left out of this
    // list would keep forwarding clicks to the activity after unbind.
    serviceHelpBtnView.setOnClickListener(null);
    serviceHelpBtnView = null;
  }
}
