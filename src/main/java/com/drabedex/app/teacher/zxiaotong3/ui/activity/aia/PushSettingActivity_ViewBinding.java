/*
 * Connects PushSettingActivity's layout to its fields using ButterKnife's Utils. The constructor
 * looks up each id, casts the view to the field's type and stores it on the target. For 18 of
 * these views it also installs a debounced click listener that forwards to target.onViewClicked.
 * Every lookup is required, so a missing id or a wrong view type stops construction with an
 * exception naming the field. unbind is meant to run once after construction: it clears every
 * field on the target and removes the listeners, which reference the target.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;

/**
 * Binds the views of PushSettingActivity and sends the clicks of its setting rows, switches and retry view to
 * onViewClicked (written by hand: the first commit has none). unbind releases all of it.
 */
public class PushSettingActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is null after unbind, and that null is how a second unbind is detected.
   */
  private PushSettingActivity target;
  /**
   * There is one field per view that received a click listener, kept so unbind can remove that
   * listener. Together these are the 18 views whose clicks reach onViewClicked.
   */
  private View studentCheckBtnClickView;
  private View arriveSchoolBtnClickView;
  private View leaveSchoolBtnClickView;
  private View timecycleBtnClickView;
  private View arriveSchoolMsgBtnClickView;
  private View leaveSchoolMsgBtnClickView;
  private View dayNoteTimeBtnClickView;
  private View weekNoteTimeBtnClickView;
  private View monthNoteTimeBtnClickView;
  private View feedbackTimeBtnClickView;
  private View ivQuestionClickView;
  private View tvRetryClickView;
  private View rlNetErrorClickView;
  private View unarriveSchoolMsgTimeBtnClickView;
  private View dayMaxPicNumbClickView;
  private View timelineSettingClickView;
  private View paytypeSettingClickView;
  private View pushPicSettingBtnClickView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set when this
   * runs or the first required lookup throws.
   */
  public PushSettingActivity_ViewBinding(PushSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can reference it; those listeners keep the
   * activity reachable until unbind removes them.
   */
  public PushSettingActivity_ViewBinding(final PushSettingActivity target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: the view is found, cast into the field, remembered
    // in its ClickView field, then given its listener.
    View view;
    // The description string is the text Utils puts into the exception if R.id.student_check_btn
    // is absent from the layout.
    view = Utils.findRequiredView(source, R.id.student_check_btn, "field 'studentCheckBtn' and method 'onViewClicked'");
    // A ToggleButton flips its checked state in performClick before the listener runs, so
    // onViewClicked already sees the new state.
    target.studentCheckBtn = Utils.castView(view, R.id.student_check_btn, "field 'studentCheckBtn'", ToggleButton.class);
    studentCheckBtnClickView = view;
    // ButterKnife's DebouncingOnClickListener lets one click through, then ignores clicks on every
    // such listener until a reset posted to the view runs. Two quick taps on this switch therefore
    // reach onViewClicked once, and a tap on another row in that window is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, so onViewClicked must tell the 18 sources apart by p0.getId(); a
        // tap on the time-cycle row, for example, arrives with R.id.timecycle_btn.
        target.onViewClicked(p0);
      }
    });
    // From here each clickable view repeats the same four steps as the first: required lookup,
    // castView, store in its ClickView field, debounced listener.
    view = Utils.findRequiredView(source, R.id.arrive_school_btn, "field 'arriveSchoolBtn' and method 'onViewClicked'");
    // The arrive-school row is a RelativeLayout, and the whole row is the click target.
    target.arriveSchoolBtn = Utils.castView(view, R.id.arrive_school_btn, "field 'arriveSchoolBtn'", RelativeLayout.class);
    arriveSchoolBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The arrow image is bound as a field only; it gets no listener of its own.
    target.arriveSchoolBtnMore = Utils.findRequiredViewAsType(source, R.id.arrive_school_btn_more, "field 'arriveSchoolBtnMore'", ImageView.class);
    // This leave-school row follows the same RelativeLayout pattern and reaches onViewClicked as
    // R.id.leave_school_btn.
    view = Utils.findRequiredView(source, R.id.leave_school_btn, "field 'leaveSchoolBtn' and method 'onViewClicked'");
    target.leaveSchoolBtn = Utils.castView(view, R.id.leave_school_btn, "field 'leaveSchoolBtn'", RelativeLayout.class);
    leaveSchoolBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leaveSchoolBtnMore = Utils.findRequiredViewAsType(source, R.id.leave_school_btn_more, "field 'leaveSchoolBtnMore'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.timecycle_btn, "field 'timecycleBtn' and method 'onViewClicked'");
    // Cast to RelativeLayout; if the layout changed this view's type, castView would throw here
    // during binding.
    target.timecycleBtn = Utils.castView(view, R.id.timecycle_btn, "field 'timecycleBtn'", RelativeLayout.class);
    timecycleBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.timecycleBtnMore = Utils.findRequiredViewAsType(source, R.id.timecycle_btn_more, "field 'timecycleBtnMore'", ImageView.class);
    // Another ToggleButton, so as with studentCheckBtn, onViewClicked runs after its checked state
    // has already changed.
    view = Utils.findRequiredView(source, R.id.arrive_school_msg_btn, "field 'arriveSchoolMsgBtn' and method 'onViewClicked'");
    target.arriveSchoolMsgBtn = Utils.castView(view, R.id.arrive_school_msg_btn, "field 'arriveSchoolMsgBtn'", ToggleButton.class);
    arriveSchoolMsgBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The content rows, titles and edit icons for the arrive, leave and late-arrival messages are
    // bound without listeners, so taps on them are not routed through this class.
    target.arriveSchoolMsgContentBtn = Utils.findRequiredViewAsType(source, R.id.arrive_school_msg_content_btn, "field 'arriveSchoolMsgContentBtn'", RelativeLayout.class);
    target.arriveSchoolMsgContentTitle = Utils.findRequiredViewAsType(source, R.id.arrive_school_msg_content_title, "field 'arriveSchoolMsgContentTitle'", TextView.class);
    target.arriveSchoolMsgContentBtnEdit = Utils.findRequiredViewAsType(source, R.id.arrive_school_msg_content_btn_edit, "field 'arriveSchoolMsgContentBtnEdit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.leave_school_msg_btn, "field 'leaveSchoolMsgBtn' and method 'onViewClicked'");
    // If this id is not a ToggleButton, castView fails with an exception naming field
    // 'leaveSchoolMsgBtn'.
    target.leaveSchoolMsgBtn = Utils.castView(view, R.id.leave_school_msg_btn, "field 'leaveSchoolMsgBtn'", ToggleButton.class);
    leaveSchoolMsgBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.leaveSchoolMsgContentBtn = Utils.findRequiredViewAsType(source, R.id.leave_school_msg_content_btn, "field 'leaveSchoolMsgContentBtn'", RelativeLayout.class);
    target.leaveSchoolMsgContentTitle = Utils.findRequiredViewAsType(source, R.id.leave_school_msg_content_title, "field 'leaveSchoolMsgContentTitle'", TextView.class);
    target.leaveSchoolMsgContentBtnEdit = Utils.findRequiredViewAsType(source, R.id.leave_school_msg_content_btn_edit, "field 'leaveSchoolMsgContentBtnEdit'", ImageView.class);
    target.lateArriveSchoolMsgContentBtn = Utils.findRequiredViewAsType(source, R.id.late_arrive_school_msg_content_btn, "field 'lateArriveSchoolMsgContentBtn'", RelativeLayout.class);
    target.lateArriveSchoolMsgContentTitle = Utils.findRequiredViewAsType(source, R.id.late_arrive_school_msg_content_title, "field 'lateArriveSchoolMsgContentTitle'", TextView.class);
    target.lateArriveSchoolMsgContentBtnEdit = Utils.findRequiredViewAsType(source, R.id.late_arrive_school_msg_content_btn_edit, "field 'lateArriveSchoolMsgContentBtnEdit'", ImageView.class);
    // Headers, labels and separators follow. viewCheckwork and viewNsg stay plain View because
    // only findRequiredView, with no cast, is used for them.
    target.checkworkTitle = Utils.findRequiredViewAsType(source, R.id.checkwork_title, "field 'checkworkTitle'", RelativeLayout.class);
    target.isOpenNtve = Utils.findRequiredViewAsType(source, R.id.is_open_ntve, "field 'isOpenNtve'", TextView.class);
    target.viewCheckwork = Utils.findRequiredView(source, R.id.view_checkwork, "field 'viewCheckwork'");
    target.timecycle = Utils.findRequiredViewAsType(source, R.id.timecycle, "field 'timecycle'", TextView.class);
    target.nsgTitle = Utils.findRequiredViewAsType(source, R.id.nsg_title, "field 'nsgTitle'", RelativeLayout.class);
    target.isOpenNanc = Utils.findRequiredViewAsType(source, R.id.is_open_nanc, "field 'isOpenNanc'", TextView.class);
    target.settingNoteContentTitle = Utils.findRequiredViewAsType(source, R.id.setting_note_content_title, "field 'settingNoteContentTitle'", TextView.class);
    target.viewNsg = Utils.findRequiredView(source, R.id.view_nsg, "field 'viewNsg'");
    // The day, week and month note time rows each forward clicks to onViewClicked. The day and
    // week rows also bind an arrow and a value text; the month row binds only a value text.
    view = Utils.findRequiredView(source, R.id.day_note_time_btn, "field 'dayNoteTimeBtn' and method 'onViewClicked'");
    target.dayNoteTimeBtn = Utils.castView(view, R.id.day_note_time_btn, "field 'dayNoteTimeBtn'", RelativeLayout.class);
    dayNoteTimeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The day row's arrow and value text are bound without listeners.
    target.dayNoteTimeMore = Utils.findRequiredViewAsType(source, R.id.day_note_time_more, "field 'dayNoteTimeMore'", ImageView.class);
    target.dayNoteTime = Utils.findRequiredViewAsType(source, R.id.day_note_time, "field 'dayNoteTime'", TextView.class);
    // This description also names onViewClicked, so it appears in the exception message if the
    // week row's lookup fails.
    view = Utils.findRequiredView(source, R.id.week_note_time_btn, "field 'weekNoteTimeBtn' and method 'onViewClicked'");
    target.weekNoteTimeBtn = Utils.castView(view, R.id.week_note_time_btn, "field 'weekNoteTimeBtn'", RelativeLayout.class);
    weekNoteTimeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.weekNoteTimeMore = Utils.findRequiredViewAsType(source, R.id.week_note_time_more, "field 'weekNoteTimeMore'", ImageView.class);
    target.weekNoteTime = Utils.findRequiredViewAsType(source, R.id.week_note_time, "field 'weekNoteTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.month_note_time_btn, "field 'monthNoteTimeBtn' and method 'onViewClicked'");
    target.monthNoteTimeBtn = Utils.castView(view, R.id.month_note_time_btn, "field 'monthNoteTimeBtn'", RelativeLayout.class);
    monthNoteTimeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.monthNoteTime = Utils.findRequiredViewAsType(source, R.id.month_note_time, "field 'monthNoteTime'", TextView.class);
    // The ToggleButton picPushDeedbackInvokeBtn is bound without a listener, so its clicks do not
    // reach onViewClicked through this binder.
    target.picPushFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.pic_push_feedback_title, "field 'picPushFeedbackTitle'", TextView.class);
    target.picPushDeedbackInvoke = Utils.findRequiredViewAsType(source, R.id.pic_push_deedback_invoke, "field 'picPushDeedbackInvoke'", TextView.class);
    target.picPushDeedbackInvokeBtn = Utils.findRequiredViewAsType(source, R.id.pic_push_deedback_invoke_btn, "field 'picPushDeedbackInvokeBtn'", ToggleButton.class);
    target.feedbackTime = Utils.findRequiredViewAsType(source, R.id.feedback_time, "field 'feedbackTime'", TextView.class);
    target.feedbackTimeMore = Utils.findRequiredViewAsType(source, R.id.feedback_time_more, "field 'feedbackTimeMore'", ImageView.class);
    // feedbackTimeBtn is looked up after its label and arrow; the order of lookups does not
    // matter, since each searches the same source view.
    view = Utils.findRequiredView(source, R.id.feedback_time_btn, "field 'feedbackTimeBtn' and method 'onViewClicked'");
    target.feedbackTimeBtn = Utils.castView(view, R.id.feedback_time_btn, "field 'feedbackTimeBtn'", RelativeLayout.class);
    feedbackTimeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These tv-prefixed TextViews are bound without listeners.
    target.tvLeaveSchoolMsgContentBtn = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_msg_content_btn, "field 'tvLeaveSchoolMsgContentBtn'", TextView.class);
    target.tvArriveSchoolMsgContentBtn = Utils.findRequiredViewAsType(source, R.id.tv_arrive_school_msg_content_btn, "field 'tvArriveSchoolMsgContentBtn'", TextView.class);
    target.tvLateArriveSchoolMsgContentBtn = Utils.findRequiredViewAsType(source, R.id.tv_late_arrive_school_msg_content_btn, "field 'tvLateArriveSchoolMsgContentBtn'", TextView.class);
    target.tvLeaveSchoolBtn = Utils.findRequiredViewAsType(source, R.id.tv_leave_school_btn, "field 'tvLeaveSchoolBtn'", TextView.class);
    target.tvArriveSchoolBtn = Utils.findRequiredViewAsType(source, R.id.tv_arrive_school_btn, "field 'tvArriveSchoolBtn'", TextView.class);
    target.tvDayNoteTime = Utils.findRequiredViewAsType(source, R.id.tv_day_note_time, "field 'tvDayNoteTime'", TextView.class);
    target.tvMonthNoteTime = Utils.findRequiredViewAsType(source, R.id.tv_month_note_time, "field 'tvMonthNoteTime'", TextView.class);
    target.tvWeekNoteTime = Utils.findRequiredViewAsType(source, R.id.tv_week_note_time, "field 'tvWeekNoteTime'", TextView.class);
    target.tvFeedbackTime = Utils.findRequiredViewAsType(source, R.id.tv_feedback_time, "field 'tvFeedbackTime'", TextView.class);
    target.tvTimecycleBtn = Utils.findRequiredViewAsType(source, R.id.tv_timecycle_btn, "field 'tvTimecycleBtn'", TextView.class);
    // A question-mark ImageView; setOnClickListener also makes it clickable, since an ImageView is
    // not clickable by default.
    view = Utils.findRequiredView(source, R.id.iv_question, "field 'ivQuestion' and method 'onViewClicked'");
    target.ivQuestion = Utils.castView(view, R.id.iv_question, "field 'ivQuestion'", ImageView.class);
    ivQuestionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // emptyText has no listener, while tvRetry and rlNetError below both forward to onViewClicked
    // under their own ids.
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", TextView.class);
    tvRetryClickView = view;
    // tvRetry is a TextView; giving it a listener makes it clickable just like the ImageView
    // above.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The header image, school name and the following RelativeLayout containers are bound without
    // listeners.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvSchoolname = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tvSchoolname'", TextView.class);
    target.rlDdaoNotifacionText = Utils.findRequiredViewAsType(source, R.id.rl_ddao_notifacion_text, "field 'rlDdaoNotifacionText'", RelativeLayout.class);
    target.rlLiXiaonoti = Utils.findRequiredViewAsType(source, R.id.rl_li_xiaonoti, "field 'rlLiXiaonoti'", RelativeLayout.class);
    target.rlPicPushInvoke = Utils.findRequiredViewAsType(source, R.id.rl_pic_push_invoke, "field 'rlPicPushInvoke'", RelativeLayout.class);
    target.rlPicPushDeedbackInvoke = Utils.findRequiredViewAsType(source, R.id.rl_pic_push_deedback_invoke, "field 'rlPicPushDeedbackInvoke'", RelativeLayout.class);
    target.rlStudentKqf = Utils.findRequiredViewAsType(source, R.id.rl_student_kqf, "field 'rlStudentKqf'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_net_error, "field 'rlNetError' and method 'onViewClicked'");
    // rlNetError is a RelativeLayout, so its listener covers the whole container.
    target.rlNetError = Utils.castView(view, R.id.rl_net_error, "field 'rlNetError'", RelativeLayout.class);
    rlNetErrorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlContent must be a ScrollView in the layout; otherwise castView throws.
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", ScrollView.class);
    target.tvUnarriveSchoolMsgTimeBtn = Utils.findRequiredViewAsType(source, R.id.tv_unarrive_school_msg_time_btn, "field 'tvUnarriveSchoolMsgTimeBtn'", TextView.class);
    // The unarrive-school time row forwards clicks, while its label before it and its arrow after
    // it are bound with no listener.
    view = Utils.findRequiredView(source, R.id.unarrive_school_msg_time_btn, "field 'unarriveSchoolMsgTimeBtn' and method 'onViewClicked'");
    target.unarriveSchoolMsgTimeBtn = Utils.castView(view, R.id.unarrive_school_msg_time_btn, "field 'unarriveSchoolMsgTimeBtn'", RelativeLayout.class);
    unarriveSchoolMsgTimeBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unarriveSchoolMsgTimeBtnMore = Utils.findRequiredViewAsType(source, R.id.unarrive_school_msg_time_btn_more, "field 'unarriveSchoolMsgTimeBtnMore'", ImageView.class);
    // The rlDayMaxPicNumb container gets no listener; only dayMaxPicNumb below forwards clicks.
    target.rlDayMaxPicNumb = Utils.findRequiredViewAsType(source, R.id.rl_day_max_pic_numb, "field 'rlDayMaxPicNumb'", RelativeLayout.class);
    // dayMaxPicNumb is a TextView that receives its own listener, which makes it clickable even if
    // the layout does not.
    view = Utils.findRequiredView(source, R.id.day_max_pic_numb, "field 'dayMaxPicNumb' and method 'onViewClicked'");
    target.dayMaxPicNumb = Utils.castView(view, R.id.day_max_pic_numb, "field 'dayMaxPicNumb'", TextView.class);
    dayMaxPicNumbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDayMaxPicNumb = Utils.findRequiredViewAsType(source, R.id.tv_day_max_pic_numb, "field 'tvDayMaxPicNumb'", TextView.class);
    target.isTimelineSetting = Utils.findRequiredViewAsType(source, R.id.is_timeline_setting, "field 'isTimelineSetting'", TextView.class);
    // The timeline row and the pay type row each have a status TextView bound just before them;
    // only the rows forward clicks.
    view = Utils.findRequiredView(source, R.id.timeline_setting, "field 'timelineSetting' and method 'onViewClicked'");
    target.timelineSetting = Utils.castView(view, R.id.timeline_setting, "field 'timelineSetting'", RelativeLayout.class);
    timelineSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.isPaytypeSetting = Utils.findRequiredViewAsType(source, R.id.is_paytype_setting, "field 'isPaytypeSetting'", TextView.class);
    // The pay type row follows the same pattern, and its id reaches onViewClicked as
    // R.id.paytype_setting.
    view = Utils.findRequiredView(source, R.id.paytype_setting, "field 'paytypeSetting' and method 'onViewClicked'");
    target.paytypeSetting = Utils.castView(view, R.id.paytype_setting, "field 'paytypeSetting'", RelativeLayout.class);
    paytypeSettingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pushPicSetting = Utils.findRequiredViewAsType(source, R.id.push_pic_setting, "field 'pushPicSetting'", TextView.class);
    target.tvPushPicSettingBtn = Utils.findRequiredViewAsType(source, R.id.tv_push_pic_setting_btn, "field 'tvPushPicSettingBtn'", TextView.class);
    target.pushPicSettingBtnMore = Utils.findRequiredViewAsType(source, R.id.push_pic_setting_btn_more, "field 'pushPicSettingBtnMore'", ImageView.class);
    // The push picture setting row is the last clickable view; its label and arrow are bound above
    // it without listeners.
    view = Utils.findRequiredView(source, R.id.push_pic_setting_btn, "field 'pushPicSettingBtn' and method 'onViewClicked'");
    target.pushPicSettingBtn = Utils.castView(view, R.id.push_pic_setting_btn, "field 'pushPicSettingBtn'", RelativeLayout.class);
    pushPicSettingBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining TextViews, plus the ToggleButton picPushInvokeBtn, are bound with no
    // listeners.
    target.titleDaoSchoolName = Utils.findRequiredViewAsType(source, R.id.title_dao_school_name, "field 'titleDaoSchoolName'", TextView.class);
    target.ddaoNotifacionText = Utils.findRequiredViewAsType(source, R.id.ddao_notifacion_text, "field 'ddaoNotifacionText'", TextView.class);
    target.liXiaonoti = Utils.findRequiredViewAsType(source, R.id.li_xiaonoti, "field 'liXiaonoti'", TextView.class);
    target.studentKqf = Utils.findRequiredViewAsType(source, R.id.student_kqf, "field 'studentKqf'", TextView.class);
    target.daoTimeText = Utils.findRequiredViewAsType(source, R.id.dao_time_text, "field 'daoTimeText'", TextView.class);
    target.liTimeText = Utils.findRequiredViewAsType(source, R.id.li_time_text, "field 'liTimeText'", TextView.class);
    target.picPushTitle = Utils.findRequiredViewAsType(source, R.id.pic_push_title, "field 'picPushTitle'", TextView.class);
    target.picPushInvoke = Utils.findRequiredViewAsType(source, R.id.pic_push_invoke, "field 'picPushInvoke'", TextView.class);
    target.picPushInvokeBtn = Utils.findRequiredViewAsType(source, R.id.pic_push_invoke_btn, "field 'picPushInvokeBtn'", ToggleButton.class);
    target.checkworkTitleTv = Utils.findRequiredViewAsType(source, R.id.checkwork_title_tv, "field 'checkworkTitleTv'", TextView.class);
    target.nsgTitleTv = Utils.findRequiredViewAsType(source, R.id.nsg_title_tv, "field 'nsgTitleTv'", TextView.class);
  }

  /**
   * After unbind, every field this binder set on the activity is null, and none of the 18 views
   * keeps a listener from it.
   */
  @Override
  public void unbind() {
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    PushSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the views are released, so the binder itself no longer holds the
    // activity while the rest runs.
    this.target = null;

    // Every field set in the constructor is set back to null here, so the activity stops holding
    // the views.
    target.studentCheckBtn = null;
    target.arriveSchoolBtn = null;
    target.arriveSchoolBtnMore = null;
    target.leaveSchoolBtn = null;
    target.leaveSchoolBtnMore = null;
    target.timecycleBtn = null;
    target.timecycleBtnMore = null;
    target.arriveSchoolMsgBtn = null;
    target.arriveSchoolMsgContentBtn = null;
    target.arriveSchoolMsgContentTitle = null;
    target.arriveSchoolMsgContentBtnEdit = null;
    target.leaveSchoolMsgBtn = null;
    target.leaveSchoolMsgContentBtn = null;
    target.leaveSchoolMsgContentTitle = null;
    target.leaveSchoolMsgContentBtnEdit = null;
    target.lateArriveSchoolMsgContentBtn = null;
    target.lateArriveSchoolMsgContentTitle = null;
    target.lateArriveSchoolMsgContentBtnEdit = null;
    target.checkworkTitle = null;
    target.isOpenNtve = null;
    target.viewCheckwork = null;
    target.timecycle = null;
    target.nsgTitle = null;
    target.isOpenNanc = null;
    target.settingNoteContentTitle = null;
    target.viewNsg = null;
    target.dayNoteTimeBtn = null;
    target.dayNoteTimeMore = null;
    target.dayNoteTime = null;
    target.weekNoteTimeBtn = null;
    target.weekNoteTimeMore = null;
    target.weekNoteTime = null;
    target.monthNoteTimeBtn = null;
    target.monthNoteTime = null;
    target.picPushFeedbackTitle = null;
    target.picPushDeedbackInvoke = null;
    target.picPushDeedbackInvokeBtn = null;
    target.feedbackTime = null;
    target.feedbackTimeMore = null;
    target.feedbackTimeBtn = null;
    target.tvLeaveSchoolMsgContentBtn = null;
    target.tvArriveSchoolMsgContentBtn = null;
    target.tvLateArriveSchoolMsgContentBtn = null;
    target.tvLeaveSchoolBtn = null;
    target.tvArriveSchoolBtn = null;
    target.tvDayNoteTime = null;
    target.tvMonthNoteTime = null;
    target.tvWeekNoteTime = null;
    target.tvFeedbackTime = null;
    target.tvTimecycleBtn = null;
    target.ivQuestion = null;
    target.emptyText = null;
    target.tvRetry = null;
    target.ivHead = null;
    target.tvSchoolname = null;
    target.rlDdaoNotifacionText = null;
    target.rlLiXiaonoti = null;
    target.rlPicPushInvoke = null;
    target.rlPicPushDeedbackInvoke = null;
    target.rlStudentKqf = null;
    target.rlNetError = null;
    target.rlContent = null;
    target.tvUnarriveSchoolMsgTimeBtn = null;
    target.unarriveSchoolMsgTimeBtn = null;
    target.unarriveSchoolMsgTimeBtnMore = null;
    target.rlDayMaxPicNumb = null;
    target.dayMaxPicNumb = null;
    target.tvDayMaxPicNumb = null;
    target.isTimelineSetting = null;
    target.timelineSetting = null;
    target.isPaytypeSetting = null;
    target.paytypeSetting = null;
    target.pushPicSetting = null;
    target.tvPushPicSettingBtn = null;
    target.pushPicSettingBtnMore = null;
    target.pushPicSettingBtn = null;
    target.titleDaoSchoolName = null;
    target.ddaoNotifacionText = null;
    target.liXiaonoti = null;
    target.studentKqf = null;
    target.daoTimeText = null;
    target.liTimeText = null;
    target.picPushTitle = null;
    target.picPushInvoke = null;
    target.picPushInvokeBtn = null;
    target.checkworkTitleTv = null;
    target.nsgTitleTv = null;

    // The ClickView fields are all non-null at this point, because a binder exists only if the
    // constructor set all 18. Removing each listener drops the reference it holds to the target,
    // and then the field is cleared.
    studentCheckBtnClickView.setOnClickListener(null);
    studentCheckBtnClickView = null;
    arriveSchoolBtnClickView.setOnClickListener(null);
    arriveSchoolBtnClickView = null;
    leaveSchoolBtnClickView.setOnClickListener(null);
    leaveSchoolBtnClickView = null;
    timecycleBtnClickView.setOnClickListener(null);
    timecycleBtnClickView = null;
    arriveSchoolMsgBtnClickView.setOnClickListener(null);
    arriveSchoolMsgBtnClickView = null;
    leaveSchoolMsgBtnClickView.setOnClickListener(null);
    leaveSchoolMsgBtnClickView = null;
    dayNoteTimeBtnClickView.setOnClickListener(null);
    dayNoteTimeBtnClickView = null;
    weekNoteTimeBtnClickView.setOnClickListener(null);
    weekNoteTimeBtnClickView = null;
    monthNoteTimeBtnClickView.setOnClickListener(null);
    monthNoteTimeBtnClickView = null;
    feedbackTimeBtnClickView.setOnClickListener(null);
    feedbackTimeBtnClickView = null;
    ivQuestionClickView.setOnClickListener(null);
    ivQuestionClickView = null;
    tvRetryClickView.setOnClickListener(null);
    tvRetryClickView = null;
    rlNetErrorClickView.setOnClickListener(null);
    rlNetErrorClickView = null;
    unarriveSchoolMsgTimeBtnClickView.setOnClickListener(null);
    unarriveSchoolMsgTimeBtnClickView = null;
    dayMaxPicNumbClickView.setOnClickListener(null);
    dayMaxPicNumbClickView = null;
    timelineSettingClickView.setOnClickListener(null);
    timelineSettingClickView = null;
    paytypeSettingClickView.setOnClickListener(null);
    paytypeSettingClickView = null;
    // This removes the last of the 18 listeners; after it, no view in the layout refers back to
    // the target through this binder.
    pushPicSettingBtnClickView.setOnClickListener(null);
    pushPicSettingBtnClickView = null;
  }
}
