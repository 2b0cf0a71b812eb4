/*
 * Screen where a teacher edits how the chosen school's attendance, photo and report pushes reach
 * parents. The presenter loads each group of settings and calls back into the view methods
 * (onAuto, onPicSetting, onPushFeedback, onNotePush, onCheckFrom), which fill the widgets and keep
 * a local copy of the push-way settings in dataBean. Toggles and picker dialogs either edit that
 * copy and send it whole, or call narrower presenter updates. Child screens return their values
 * through onActivityResult, which forwards them to the presenter. Whether the pay type is set
 * locks or unlocks the section headers through five PushSettingUIManagerPresenter instances, so
 * initListenner must build them before setPayType uses them.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.dialog.DownMenuDialogManager;
import com.drabedex.app.teacher.utilitys.DateTimeFromatUtil;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.event.ScreeningPushEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PicPushBeanEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.TimeLineBeanEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.UnArriveSchoolNoticeTypeEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.CheckWorkPushMsgModleResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetCountPushSettingResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetPushFeedbackSettingResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.GetPushWayResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SelectAiSettingImgResponse;
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.AiHomePresenter;
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.PushSettingPresenter;
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.PushSettingUIManagerPresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.BankDateHHMMPickerDialog;
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TimeChooseHHMMDialog;
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TimeChooseWWHHMMDialog;
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog;
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsPushToParentDialog;
import com.drabedex.app.teacher.zxiaotong3.view.aia.PushSettingView;
import com.drabedex.app.teacher.zxiaotong3.weiget.GlideUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One change listener serves all five toggles, but its switch only handles the three attendance
 * toggles; the two photo toggles rely on their own click listeners instead.
 */
public class PushSettingActivity extends BaseActivity<PushSettingPresenter> implements PushSettingView, CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.student_check_btn)
    ToggleButton studentCheckBtn;
    @BindView(R.id.arrive_school_btn)
    RelativeLayout arriveSchoolBtn;
    @BindView(R.id.arrive_school_btn_more)
    ImageView arriveSchoolBtnMore;
    @BindView(R.id.leave_school_btn)
    RelativeLayout leaveSchoolBtn;
    @BindView(R.id.leave_school_btn_more)
    ImageView leaveSchoolBtnMore;
    @BindView(R.id.timecycle_btn)
    RelativeLayout timecycleBtn;
    @BindView(R.id.timecycle_btn_more)
    ImageView timecycleBtnMore;
    @BindView(R.id.arrive_school_msg_btn)
    ToggleButton arriveSchoolMsgBtn;
    @BindView(R.id.arrive_school_msg_content_btn)
    RelativeLayout arriveSchoolMsgContentBtn;
    @BindView(R.id.arrive_school_msg_content_title)
    TextView arriveSchoolMsgContentTitle;
    @BindView(R.id.arrive_school_msg_content_btn_edit)
    ImageView arriveSchoolMsgContentBtnEdit;
    @BindView(R.id.leave_school_msg_btn)
    ToggleButton leaveSchoolMsgBtn;
    @BindView(R.id.leave_school_msg_content_btn)
    RelativeLayout leaveSchoolMsgContentBtn;
    @BindView(R.id.leave_school_msg_content_title)
    TextView leaveSchoolMsgContentTitle;
    @BindView(R.id.leave_school_msg_content_btn_edit)
    ImageView leaveSchoolMsgContentBtnEdit;
    @BindView(R.id.late_arrive_school_msg_content_btn)
    RelativeLayout lateArriveSchoolMsgContentBtn;
    @BindView(R.id.late_arrive_school_msg_content_title)
    TextView lateArriveSchoolMsgContentTitle;
    @BindView(R.id.late_arrive_school_msg_content_btn_edit)
    ImageView lateArriveSchoolMsgContentBtnEdit;
    @BindView(R.id.checkwork_title)
    RelativeLayout checkworkTitle;
    @BindView(R.id.is_open_ntve)
    TextView isOpenNtve;
    @BindView(R.id.view_checkwork)
    View viewCheckwork;
    @BindView(R.id.timecycle)
    TextView timecycle;
    @BindView(R.id.nsg_title)
    RelativeLayout nsgTitle;
    @BindView(R.id.is_open_nanc)
    TextView isOpenNanc;
    @BindView(R.id.setting_note_content_title)
    TextView settingNoteContentTitle;
    @BindView(R.id.view_nsg)
    View viewNsg;
    @BindView(R.id.day_note_time_btn)
    RelativeLayout dayNoteTimeBtn;
    @BindView(R.id.day_note_time_more)
    ImageView dayNoteTimeMore;
    @BindView(R.id.day_note_time)
    TextView dayNoteTime;
    @BindView(R.id.week_note_time_btn)
    RelativeLayout weekNoteTimeBtn;
    @BindView(R.id.week_note_time_more)
    ImageView weekNoteTimeMore;
    @BindView(R.id.week_note_time)
    TextView weekNoteTime;
    @BindView(R.id.month_note_time_btn)
    RelativeLayout monthNoteTimeBtn;
    @BindView(R.id.month_note_time)
    TextView monthNoteTime;

    @BindView(R.id.pic_push_feedback_title)
    TextView picPushFeedbackTitle;
    @BindView(R.id.pic_push_deedback_invoke)
    TextView picPushDeedbackInvoke;
    @BindView(R.id.pic_push_deedback_invoke_btn)
    ToggleButton picPushDeedbackInvokeBtn;
    @BindView(R.id.feedback_time)
    TextView feedbackTime;
    @BindView(R.id.feedback_time_more)
    ImageView feedbackTimeMore;
    @BindView(R.id.feedback_time_btn)
    RelativeLayout feedbackTimeBtn;
    @BindView(R.id.tv_leave_school_msg_content_btn)
    TextView tvLeaveSchoolMsgContentBtn;
    @BindView(R.id.tv_arrive_school_msg_content_btn)
    TextView tvArriveSchoolMsgContentBtn;
    @BindView(R.id.tv_late_arrive_school_msg_content_btn)
    TextView tvLateArriveSchoolMsgContentBtn;
    @BindView(R.id.tv_leave_school_btn)
    TextView tvLeaveSchoolBtn;
    @BindView(R.id.tv_arrive_school_btn)
    TextView tvArriveSchoolBtn;
    @BindView(R.id.tv_day_note_time)
    TextView tvDayNoteTime;
    @BindView(R.id.tv_month_note_time)
    TextView tvMonthNoteTime;
    @BindView(R.id.tv_week_note_time)
    TextView tvWeekNoteTime;
    @BindView(R.id.tv_feedback_time)
    TextView tvFeedbackTime;
    @BindView(R.id.tv_timecycle_btn)
    TextView tvTimecycleBtn;
    @BindView(R.id.iv_question)
    ImageView ivQuestion;
    @BindView(2131297476)
    TextView emptyText;
    @BindView(R.id.tv_retry)
    TextView tvRetry;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_schoolname)
    TextView tvSchoolname;
    @BindView(R.id.rl_ddao_notifacion_text)
    RelativeLayout rlDdaoNotifacionText;
    @BindView(R.id.rl_li_xiaonoti)
    RelativeLayout rlLiXiaonoti;
    @BindView(R.id.rl_pic_push_invoke)
    RelativeLayout rlPicPushInvoke;
    @BindView(R.id.rl_pic_push_deedback_invoke)
    RelativeLayout rlPicPushDeedbackInvoke;
    @BindView(R.id.rl_student_kqf)
    RelativeLayout rlStudentKqf;
    @BindView(R.id.rl_net_error)
    RelativeLayout rlNetError;
    @BindView(R.id.rl_content)
    ScrollView rlContent;
    @BindView(R.id.tv_unarrive_school_msg_time_btn)
    TextView tvUnarriveSchoolMsgTimeBtn;
    @BindView(R.id.unarrive_school_msg_time_btn)
    RelativeLayout unarriveSchoolMsgTimeBtn;
    @BindView(R.id.unarrive_school_msg_time_btn_more)
    ImageView unarriveSchoolMsgTimeBtnMore;

    @BindView(R.id.rl_day_max_pic_numb)
    RelativeLayout rlDayMaxPicNumb;
    @BindView(R.id.day_max_pic_numb)
    TextView dayMaxPicNumb;
    @BindView(R.id.tv_day_max_pic_numb)
    TextView tvDayMaxPicNumb;
    @BindView(R.id.is_timeline_setting)
    TextView isTimelineSetting;
    @BindView(R.id.timeline_setting)
    RelativeLayout timelineSetting;
    @BindView(R.id.is_paytype_setting)
    TextView isPaytypeSetting;
    @BindView(R.id.paytype_setting)
    RelativeLayout paytypeSetting;

    @BindView(R.id.push_pic_setting)
    TextView pushPicSetting;
    @BindView(R.id.tv_push_pic_setting_btn)
    TextView tvPushPicSettingBtn;
    @BindView(R.id.push_pic_setting_btn_more)
    ImageView pushPicSettingBtnMore;
    @BindView(R.id.push_pic_setting_btn)
    RelativeLayout pushPicSettingBtn;

    /**
     * Holds the last value given to setPayType. It is true at start when the chosen school's
     * payType is 1 or 2, and becomes true after onSetToParent(true). Among the click handlers,
     * only the push-way row checks it.
     */
    private boolean isPaytypeSetted;
    /**
     * Working copy of the attendance push-way settings. onAuto fills it from the server response,
     * toggles and pickers change single fields, and presenter.setPushWay always receives the whole
     * object, so every save carries the fields held here.
     */
    private GetPushWayResponse.DataBean dataBean;
    /**
     * Holds the push-way menu dialog; showTypeDialog builds a new one each time it opens.
     */
    private Dialog phoneDialog;
    /**
     * One manager per section header. Each is created in initListenner and switched by
     * enablePayType through setEnvoke. Every manager gets a callback that shows the same toast
     * asking the user to first enable photo and data push to parents.
     */
    private PushSettingUIManagerPresenter push_title;
    private PushSettingUIManagerPresenter checkwork_title;
    private PushSettingUIManagerPresenter nsg_title;
    private PushSettingUIManagerPresenter pic_push_feedback_title;
    private PushSettingUIManagerPresenter setting_note_content_title;
    @BindView(R.id.title_dao_school_name)
    TextView titleDaoSchoolName;
    @BindView(R.id.ddao_notifacion_text)
    TextView ddaoNotifacionText;
    @BindView(R.id.li_xiaonoti)
    TextView liXiaonoti;
    @BindView(R.id.student_kqf)
    TextView studentKqf;
    @BindView(R.id.dao_time_text)
    TextView daoTimeText;
    @BindView(R.id.li_time_text)
    TextView liTimeText;
    @BindView(R.id.pic_push_title)
    TextView picPushTitle;
    @BindView(R.id.pic_push_invoke)
    TextView picPushInvoke;
    @BindView(R.id.pic_push_invoke_btn)
    ToggleButton picPushInvokeBtn;
    @BindView(R.id.checkwork_title_tv)
    TextView checkworkTitleTv;
    @BindView(R.id.nsg_title_tv)
    TextView nsgTitleTv;

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        statusBarMode(true);
        // A fresh bean gives the toggle listeners a target before onAuto delivers the server data.
        dataBean = new GetPushWayResponse.DataBean();
        // The header image and school name come from the extras that startActivity puts into the
        // intent.
        GlideUtil.loadHeaderPlaceholder(this, getIntent().getStringExtra(PushSettingPresenter.HEADER), ivHead);
        tvSchoolname.setText(getIntent().getStringExtra(PushSettingPresenter.SCHOOLNAME));
        // This must run before setPayType, because setPayType ends in enablePayType, which calls
        // setEnvoke on the managers created here.
        initListenner();
        // Pay type 1 or 2 counts as set. A null chosen school, or any other value such as 0 or 3,
        // counts as unset and leaves the headers locked.
        setPayType(AiHomePresenter.Companion.getChooseAiSchool() != null && (AiHomePresenter.Companion.getChooseAiSchool().getPayType() == 1 || AiHomePresenter.Companion.getChooseAiSchool().getPayType() == 2));
    }

    /**
     * The pay-type row is made visible after every setPayType call, whichever state was applied.
     */
    private void payTypeSettingVisible() {
        paytypeSetting.setVisibility(View.VISIBLE);
    }

    /**
     * Records the flag, switches the row between the set text in dark grey and the please-set text
     * in green, and applies the same flag to every section header.
     */
    private void setPayType(boolean paytype) {
        isPaytypeSetted = paytype;
        if (paytype) {
            isPaytypeSetting.setText("已设置");
            isPaytypeSetting.setTextColor(Color.parseColor("#333333"));
            enablePayType(true);
        } else {
            isPaytypeSetting.setText("请设置");
            isPaytypeSetting.setTextColor(Color.parseColor("#67c256"));
            enablePayType(false);
        }
        payTypeSettingVisible();
    }

    /**
     * Reply to presenter.setToParent, which starts from the pay-type dialog. On success the
     * headers are unlocked, the result screen opens and a ScreeningPushEvent carrying 1 is posted
     * on the default EventBus. On failure only the unset state is applied again.
     */
    @Override
    public void onSetToParent(boolean b) {
        setPayType(b);
        if (b) {
            SendToParentResultActivity.Companion.startActivity(this);
            EventBus.getDefault().post(new ScreeningPushEvent(1));
        }
    }

    /**
     * The selected state drives how the header views look. setEnvoke hands the same flag to all
     * five managers: the three built with a content layout id and the two built with 0, which
     * carry toggle rows instead.
     */
    private void enablePayType(boolean paytype) {
        pushPicSettingBtn.setSelected(paytype);
        pushPicSetting.setSelected(paytype);
        tvPushPicSettingBtn.setSelected(paytype);
        picPushTitle.setSelected(paytype);
        checkworkTitleTv.setSelected(paytype);
        isOpenNtve.setSelected(paytype);
        checkworkTitle.setSelected(paytype);
        nsgTitle.setSelected(paytype);
        nsgTitleTv.setSelected(paytype);
        isOpenNanc.setSelected(paytype);
        picPushFeedbackTitle.setSelected(paytype);
        settingNoteContentTitle.setSelected(paytype);
        push_title.setEnvoke(paytype);
        checkwork_title.setEnvoke(paytype);
        nsg_title.setEnvoke(paytype);
        pic_push_feedback_title.setEnvoke(paytype);
        setting_note_content_title.setEnvoke(paytype);
    }

    /**
     * Wires the five toggles and builds the five section managers. It must be called before the
     * first setPayType.
     */
    private void initListenner() {
        studentCheckBtn.setOnCheckedChangeListener(this);
        arriveSchoolMsgBtn.setOnCheckedChangeListener(this);
        leaveSchoolMsgBtn.setOnCheckedChangeListener(this);
        picPushInvokeBtn.setOnCheckedChangeListener(this);
        picPushDeedbackInvokeBtn.setOnCheckedChangeListener(this);
        // The change listener ignores this toggle, so only a user tap sends the new recommend
        // status (1 or 0). A setChecked from onPicSetting updates the switch without writing
        // anything back.
        picPushInvokeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((ToggleButton) v).isChecked();
                presenter.updateAiSettingImgRecommendStatus(isChecked ? 1 : 0);
            }
        });
        picPushDeedbackInvokeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = ((ToggleButton) v).isChecked();
                // Sends the new feedback status together with the presenter's stored push time, so
                // the time stays as it was.
                presenter.updatePushFeedbackSetting(isChecked ? 1 : 0, presenter.mPushTime);
            }
        });

        // The managers are built while isPaytypeSetted is still false, because setPayType runs
        // after this method. The real state arrives through setEnvoke.
        push_title = new PushSettingUIManagerPresenter(this, R.id.pic_push_title, R.id.layout_pic_push_content, isPaytypeSetted, new PushSettingUIManagerPresenter.CallBack() {
            @Override
            public void onCallBack() {
                ToastUtile.showText(PushSettingActivity.this, "请先启用照片和数据推送给家长功能");
            }
        });
        // Managers given 0 as content id instead collect the rows added through addTogleItems that
        // sit under their header.
        checkwork_title = new PushSettingUIManagerPresenter(this, R.id.checkwork_title, 0, isPaytypeSetted, new PushSettingUIManagerPresenter.CallBack() {
            @Override
            public void onCallBack() {
                ToastUtile.showText(PushSettingActivity.this, "请先启用照片和数据推送给家长功能");
            }
        })
                .addTogleItems(R.id.view_checkwork)
                .addTogleItems(R.id.rl_student_kqf)
                .addTogleItems(R.id.timecycle_btn);
        nsg_title = new PushSettingUIManagerPresenter(this, R.id.nsg_title, 0, isPaytypeSetted, new PushSettingUIManagerPresenter.CallBack() {
            @Override
            public void onCallBack() {
                ToastUtile.showText(PushSettingActivity.this, "请先启用照片和数据推送给家长功能");
            }
        })
                .addTogleItems(R.id.view_nsg)
                .addTogleItems(R.id.rl_ddao_notifacion_text)
                .addTogleItems(R.id.rl_li_xiaonoti)
                .addTogleItems(R.id.unarrive_school_msg_time_btn);
        pic_push_feedback_title = new PushSettingUIManagerPresenter(this, R.id.pic_push_feedback_title, R.id.layout_pic_push_feedback_content, isPaytypeSetted, new PushSettingUIManagerPresenter.CallBack() {
            @Override
            public void onCallBack() {
                ToastUtile.showText(PushSettingActivity.this, "请先启用照片和数据推送给家长功能");
            }
        });
        setting_note_content_title = new PushSettingUIManagerPresenter(this, R.id.setting_note_content_title, R.id.layout_setting_note_content, isPaytypeSetted, new PushSettingUIManagerPresenter.CallBack() {
            @Override
            public void onCallBack() {
                ToastUtile.showText(PushSettingActivity.this, "请先启用照片和数据推送给家长功能");
            }
        });
    }

    /**
     * Only copies the new state into dataBean as 1 or 0. It fires for user taps and for setChecked
     * calls in onAuto alike, so loading data refills the bean without saving. Saving happens in
     * onViewClicked.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.student_check_btn:
                dataBean.setIsCheckingIn(isChecked ? 1 : 0);
                break;
            case R.id.arrive_school_msg_btn:
                dataBean.setIsToSchoolMessage(isChecked ? 1 : 0);
                break;
            case R.id.leave_school_msg_btn:
                dataBean.setIsLeaveSchoolMessage(isChecked ? 1 : 0);
                break;
        }

    }

    /**
     * The menu has two items. The first stores push way 0 (manual screening) and the second push
     * way 1 (automatic). Picking either one updates the row label and sends the whole dataBean
     * right away.
     */
    private void showTypeDialog() {
        phoneDialog = DownMenuDialogManager.instance(this)
                .setMenuTextColor(Color.parseColor("#3984F4"))
                .setCancleTextColor(Color.parseColor("#3984F4"))
                .setItemDismiss(true)
                .addItem(getResources().getString(R.string.need_people), new DownMenuDialogManager.OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text) {
                        tvPushPicSettingBtn.setText(text);
                        dataBean.setPushWay(0);
                        setAuto(false);
                        presenter.setPushWay(dataBean);
                    }
                })
                .addItem(getResources().getString(R.string.no_need_people), new DownMenuDialogManager.OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text) {
                        tvPushPicSettingBtn.setText(text);
                        dataBean.setPushWay(1);
                        setAuto(true);
                        presenter.setPushWay(dataBean);
                    }
                })
                .create();
        phoneDialog.show();
    }

    /**
     * Supplies the presenter that BaseActivity exposes as the presenter field used throughout this
     * screen.
     */
    @Override
    protected PushSettingPresenter iPresenter() {
        return new PushSettingPresenter(this);
    }

    /**
     * Reads the chosen school from AiHomePresenter without a null check, so a school must be
     * chosen before calling. The id travels as a string, and the image and name are read back in
     * initializationActivity.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, PushSettingActivity.class);
        intent.putExtra(PushSettingPresenter.SCHOOLID, String.valueOf(AiHomePresenter.Companion.getChooseAiSchool().getMySchoolId()));
        intent.putExtra(PushSettingPresenter.HEADER, AiHomePresenter.Companion.getChooseAiSchool().getSchoolImg());
        intent.putExtra(PushSettingPresenter.SCHOOLNAME, AiHomePresenter.Companion.getChooseAiSchool().getMySchoolName());
        context.startActivity(intent);
    }

    @Override
    protected int initView() {
        return R.layout.activity_push_setting;
    }

    @OnClick({2131299050, 2131296703, 2131298340, 2131298203, 2131300101, 2131300738, 2131296707, 2131298344, 2131298287, 2131300105, 2131299214, 2131297298, 2131299879, 2131296705, 2131298342, 2131297591, 2131297300, 2131300871})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // By the time the click arrives, the change listener has already written the new value
            // into dataBean, so the click only has to send it.
            case R.id.student_check_btn:
            case R.id.arrive_school_msg_btn:
            case R.id.leave_school_msg_btn:
                presenter.setPushWay(dataBean);
                break;
            case R.id.unarrive_school_msg_time_btn:
                // Passes the current auto/manual flag and both notice times. The user's choice
                // comes back in onActivityResult under the unarrive request code.
                UnarriveSchoolNoticeTypeActivity.Companion.startActivity(this,dataBean.getIsNoToSchoolMessage(),dataBean.getNoToSchoolTime(),dataBean.getNoToSchoolManualTime());
                break;
            case R.id.timecycle_btn:
                // The period list goes to the week picker. Its reply, a map keyed by period
                // number, updates the open flags in onActivityResult.
                SelectWeekActivity.startActivityForResult(this, (ArrayList<GetPushWayResponse.DataBean.AiCheckingInPeriodListBean>) dataBean.getAiCheckingInPeriodList());
                break;
            case R.id.arrive_school_btn:
                // Both times are padded by toFromDate onto one fixed date, so only the clock times
                // are compared. An arrival time later than the stored leave time is refused. For
                // example, with a leave time of 17:00, choosing 17:30 shows the toast and nothing
                // changes, while choosing 17:00 itself is accepted.
                BankDateHHMMPickerDialog.Builder(this).create(new BankDateHHMMPickerDialog.OnDateTimeSelectListener() {
                    @Override
                    protected void onDateTimeSelect(String text) {
                        if (DateTimeFromatUtil.timeStamp(toFromDate(text)) > DateTimeFromatUtil.timeStamp(toFromDate(dataBean.getPmTime()))) {
                            ToastUtile.showText(PushSettingActivity.this, "离校时间不能小于到校时间");
                        } else {
                            dataBean.setMorningTime(toFromDate(text));
                            tvArriveSchoolBtn.setText(text);
                            presenter.setPushWay(dataBean);
                        }

                    }
                }).show();
                break;
            case R.id.leave_school_btn: {
                BankDateHHMMPickerDialog.Builder(this).create(new BankDateHHMMPickerDialog.OnDateTimeSelectListener() {
                    @Override
                    protected void onDateTimeSelect(String text) {
                        // Mirror check for the leave time. With an arrival time of 08:00, choosing
                        // 07:45 is refused. On success dataBean gets the padded string, the label
                        // gets the plain text, and the whole bean is saved.
                        if (DateTimeFromatUtil.timeStamp(toFromDate(dataBean.getMorningTime())) > DateTimeFromatUtil.timeStamp(toFromDate(text))) {
                            ToastUtile.showText(PushSettingActivity.this, "离校时间不能小于到校时间");
                        } else {
                            dataBean.setPmTime(toFromDate(text));
                            tvLeaveSchoolBtn.setText(text);
                            presenter.setPushWay(dataBean);
                        }

                    }
                }).show();
            }
            break;
            case R.id.feedback_time_btn:
                TimeChooseHHMMDialog daySchoolPushDialog = new TimeChooseHHMMDialog(this);
                daySchoolPushDialog.setChooseComplete(new TimeChooseHHMMDialog.ChooseComplete() {
                    @Override
                    public void choose(TimeChooseHHMMDialog.DateTime time) {
                        // && binds before ||, so any hour from 19 to 24 passes with any minutes,
                        // plus exactly 00:00. For example, 20:15 is saved, while 00:30 and 18:59
                        // are refused with the toast. The status sent is the presenter's current
                        // one, so only the time changes.
                        if (time.getHours() >= 19 && time.getHours() <= 24 || time.getHours() == 0 && time.getMinutes() == 0) {
                            tvFeedbackTime.setText(time.toString());
                            presenter.updatePushFeedbackSetting(presenter.mPushStatus, time.getFormatText());
                        } else {
                            ToastUtile.showText(PushSettingActivity.this, "设置时间必须在19点至24点");
                        }
                    }
                });
                // The dialog starts from the stored feedback push time, parsed with the pattern
                // shown. The 19 passed here equals the lowest hour accepted above.
                daySchoolPushDialog.setDate(new TimeChooseHHMMDialog.DateTime(DateTimeFromatUtil.toCustomTime(presenter.mPushTime, "yyyy-MM-dd HH:mm:ss"), 19, 0));
                // 设置进入时要显示的时间
                daySchoolPushDialog.setTitleText("请选择时间");
                daySchoolPushDialog.show();
                break;
            case R.id.week_note_time_btn:
                TimeChooseWWHHMMDialog timeChooseWWHHMMDialog = new TimeChooseWWHHMMDialog(this);
                timeChooseWWHHMMDialog.setChooseComplete(new TimeChooseWWHHMMDialog.ChooseComplete() {
                    @Override
                    public void choose(int weekDay, TimeChooseWWHHMMDialog.DateTime time) {
                        tvWeekNoteTime.setText("每周" + TimeChooseWWHHMMDialog.Companion.numToCNWeek(weekDay) + "  " + time.toString());
                        // The picker's weekday is shifted before it goes to the presenter: 1
                        // becomes 2, 6 becomes 7 and 7 wraps to 1. numToWeek reverses this when
                        // the value comes back. The week report's count type is sent unchanged.
                        presenter.updateCountSchoolPushSetting(time.getFormatText(), weekDay + 1 == 8 ? 1 : weekDay + 1, presenter.notePush.getWeek().getCountType());
                    }
                });
                timeChooseWWHHMMDialog.setDate(new TimeChooseWWHHMMDialog.DateTime(DateTimeFromatUtil.toCustomTime(presenter.notePush.getWeek().getPushTime(), "yyyy-MM-dd HH:mm:ss"), 8, 0)); // 设置进入时要显示的时间
                timeChooseWWHHMMDialog.setTitleText("请选择周总结报告时间");
                timeChooseWWHHMMDialog.setStep5Mins();
                timeChooseWWHHMMDialog.setWeek(6);
                timeChooseWWHHMMDialog.show();
                break;
            case R.id.day_note_time_btn:
                TimeChooseHHMMDialog timeChooseHHMMDialog = new TimeChooseHHMMDialog(this);
                timeChooseHHMMDialog.setChooseComplete(new TimeChooseHHMMDialog.ChooseComplete() {
                    @Override
                    public void choose(TimeChooseHHMMDialog.DateTime time) {
                        tvDayNoteTime.setText(time.toString());
                        // The day report keeps its stored week and count type; only the time is
                        // new.
                        presenter.updateCountSchoolPushSetting(time.getFormatText(), presenter.notePush.getDay().getWeek(), presenter.notePush.getDay().getCountType());
                    }

                });
                // The dialog starts from the stored day report time, parsed with the same pattern
                // as the other pickers.
                timeChooseHHMMDialog.setDate(new TimeChooseHHMMDialog.DateTime(DateTimeFromatUtil.toCustomTime(presenter.notePush.getDay().getPushTime(), "yyyy-MM-dd HH:mm:ss"), 8, 0)); // 设置进入时要显示的时间
                timeChooseHHMMDialog.setTitleText("请选择日总结报告时间");
                timeChooseHHMMDialog.setStep5Mins();
                timeChooseHHMMDialog.show();
                break;
            // Shows a hint that the attendance cycle does not include holidays.
            case R.id.iv_question:
                TipsDialog dialog = new TipsDialog(this);
                dialog.setTitleText("提示");
                dialog.setContentText("考勤周期（不包含节假日）");
                dialog.setOkBtnText("知道了");
                dialog.show();
                break;
            case R.id.timeline_setting:
                // Logs an analytics event, then opens the timeline screen with
                // presenter.timeLineBeanEntity, which onPicSetting filled from the server data.
                MobclickAgent.onEvent(this, "CLICK_12");
                TimeLineSettingActivity.Companion.startActivityForResult(this, presenter.timeLineBeanEntity);
                break;
            case R.id.paytype_setting:
                // Only the OK button is shown. Tapping it calls presenter.setToParent, and the
                // result comes back in onSetToParent.
                TipsPushToParentDialog pushToParentDialog = new TipsPushToParentDialog(this);
                pushToParentDialog.setTitleText("启用照片数据推送");
                pushToParentDialog.setContentText("　　您正在启用向小童家长端(小童APP)推送照片和数据功能 \n" +
                        "　　启用本功能后，家长通过小童APP即可免费使用所有会员和非会员功能，请放心使用");
                pushToParentDialog.cancelBtnHidden();
                pushToParentDialog.setOkBtnText("开通照片推送功能");
                pushToParentDialog.setOkClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        presenter.setToParent();
                    }
                });
                pushToParentDialog.show();
                break;
            case R.id.day_max_pic_numb:
                // Opens the count screen with the presenter's current recommend number,
                // unhappy-open flag and unhappy number. The edited values return in
                // onActivityResult.
                PushSettingPushNumbActivity.Companion.startActivityForResult(this, new PicPushBeanEntity(presenter.getmRecommendNum(), presenter.getmOpenUnhappy(), presenter.getmUnhappyNum()));
                break;
            case R.id.push_pic_setting_btn:
                // The push-way menu is offered only after the pay type is set; otherwise a toast
                // asks the user to set it first.
                if (isPaytypeSetted) {
                    showTypeDialog();
                } else {
                    ToastUtile.showText(this, "请先开通家长端并设置付款方式");
                }
                break;

        }
    }

    /**
     * Maps true to push way 1 (automatic) and false to 0 (manual).
     */
    public void setAuto(boolean flag) {
        dataBean.setPushWay(flag ? 1 : 0);
    }

    /**
     * Wraps an HH:mm text in a fixed date plus seconds; 08:30, for example, becomes that date
     * followed by 08:30:00. This lets DateTimeFromatUtil.timeStamp compare two clock times.
     */
    public String toFromDate(String text) {
        return "2019-5-30 " + text + ":00";
    }

    /**
     * Acts only when all four presenter.change entries are true and the four flags are not all
     * true. Then the content hides and the error layout shows. A single false flag is enough to
     * switch.
     */
    @Override
    public void onNetError(Boolean[] flag) {
        if (presenter.change[0] && presenter.change[1] && presenter.change[2] && presenter.change[3] && !(flag[0] && flag[1] && flag[2] && flag[3])) {
            rlContent.setVisibility(View.INVISIBLE);
            rlNetError.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Counterpart of onNetError: once all four change entries are true and all four flags are
     * true, the content comes back and the error layout hides.
     */
    @Override
    public void onNetContent(Boolean[] flag) {
        if (presenter.change[0] && presenter.change[1] && presenter.change[2] && presenter.change[3] && (flag[0] && flag[1] && flag[2] && flag[3])) {
            rlContent.setVisibility(View.VISIBLE);
            rlNetError.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Status 1 checks the feedback toggle and enables the time row; any other value unchecks it
     * and disables the row. The time is shown as HH:mm.
     */
    @Override
    public void onPushFeedback(GetPushFeedbackSettingResponse.DataBean data) {
        picPushDeedbackInvokeBtn.setChecked(data.getPushStatus() == 1);
        tvFeedbackTime.setText(DateTimeFromatUtil.toCustomTime(data.getPushTime(), "HH:mm"));
        picPushDeedbackInvoke.setEnabled(data.getPushStatus() == 1);
        feedbackTime.setEnabled(data.getPushStatus() == 1);
        tvFeedbackTime.setEnabled(data.getPushStatus() == 1);
        feedbackTimeBtn.setEnabled(data.getPushStatus() == 1);
    }

    /**
     * Ignores the status argument and redraws from the presenter's mPushStatus and mPushTime, so
     * the view matches whatever the presenter holds after the update.
     */
    @Override
    public void onPushFeedbackSetting(boolean status) {
        picPushDeedbackInvokeBtn.setChecked(presenter.mPushStatus == 1);
        tvFeedbackTime.setText(DateTimeFromatUtil.toCustomTime(presenter.mPushTime, "HH:mm"));
        picPushDeedbackInvoke.setEnabled(presenter.mPushStatus == 1);
        feedbackTime.setEnabled(presenter.mPushStatus == 1);
        tvFeedbackTime.setEnabled(presenter.mPushStatus == 1);
        feedbackTimeBtn.setEnabled(presenter.mPushStatus == 1);
    }

    /**
     * A defaultStatus of 0 appends the default marker. The month line shows only the day of month
     * from the push time; for the 5th it reads 每月05号.
     */
    @Override
    public void onNotePush(GetCountPushSettingResponse.DataBean data) {
        tvDayNoteTime.setText(DateTimeFromatUtil.toCustomTime(data.getDay().getPushTime(), "HH:mm") + (data.getDay().getDefaultStatus() == 0 ? "(默认)" : ""));
        tvWeekNoteTime.setText("每周" + numToWeek(data.getWeek().getWeek()) + "  " + DateTimeFromatUtil.toCustomTime(data.getWeek().getPushTime(), "HH:mm") + (data.getWeek().getDefaultStatus() == 0 ? "(默认)" : ""));
        tvMonthNoteTime.setText("每月" + DateTimeFromatUtil.toCustomTime(data.getMonth().getPushTime(), "dd") + "号" + (data.getMonth().getDefaultStatus() == 0 ? "(默认)" : ""));
    }

    /**
     * Turns the server's week number into a label: 1 gives 0, which becomes 7, so 周日; 2 gives 1,
     * so 周一. This reverses the shift in the week picker callback.
     */
    private String numToWeek(int week) {
        int temp = week - 1;
        if (temp == 0)
            temp = 7;
        return "周" + numToCNWeek(temp);
    }

    @Override

    public void onNotePushSetting(boolean b) {
        // Shows success or failure, then redraws all three report times from presenter.notePush.
        showToast(b ? "设置成功" : "设置失败");
        onNotePush(presenter.notePush);
    }

    /**
     * Recommend status 1 checks the toggle and enables the daily-count rows. The timeline row
     * counts as set only when getSelectStatus passes. Each nullable time is copied into
     * presenter.timeLineBeanEntity as an empty string when missing, and the timeline screen opens
     * with that entity.
     */
    @Override
    public void onPicSetting(SelectAiSettingImgResponse.DataBean data) {
        picPushInvokeBtn.setChecked(data.getRecommendStatus() == 1);
        picPushInvoke.setEnabled(getEnable(data));
        isTimelineSetting.setSelected(getSelectStatus(data));
        isTimelineSetting.setText(isTimelineSetting.isSelected() ? "已设置" : "未设置");
        dayMaxPicNumb.setEnabled(getEnable(data));
        tvDayMaxPicNumb.setEnabled(getEnable(data));
        tvDayMaxPicNumb.setText(data.getRecommendNum() + "张");
        presenter.timeLineBeanEntity.setArriveTime(data.getToSchoolTime() == null ? "" : data.getToSchoolTime());
        presenter.timeLineBeanEntity.setBreakfastTimeSt(data.getBreakfastStartTime() == null ? "" : data.getBreakfastStartTime());
        presenter.timeLineBeanEntity.setBreakfastTimeEn(data.getBreakfastEndTime() == null ? "" : data.getBreakfastEndTime());
        presenter.timeLineBeanEntity.setLunchTimeSt(data.getLunchStartTime() == null ? "" : data.getLunchStartTime());
        presenter.timeLineBeanEntity.setLunchTimeEn(data.getLunchEndTime() == null ? "" : data.getLunchEndTime());
        presenter.timeLineBeanEntity.setLunchSleepTimeSt(data.getSiestaStartTime() == null ? "" : data.getSiestaStartTime());
        presenter.timeLineBeanEntity.setLunchSleepTimeEn(data.getSiestaEndTime() == null ? "" : data.getSiestaEndTime());
        presenter.timeLineBeanEntity.setDinnerTimeSt(data.getDinnerStartTime() == null ? "" : data.getDinnerStartTime());
        presenter.timeLineBeanEntity.setDinnerTimeEn(data.getDinnerEndTime() == null ? "" : data.getDinnerEndTime());
        presenter.timeLineBeanEntity.setLeaveTime(data.getLeaveSchoolTime() != null ? data.getLeaveSchoolTime() : "");
    }

    @Override
    public void onPicSetting(boolean b) {
        showToast(b ? "设置成功" : "设置失败");
        picPushInvoke.setEnabled(presenter.getmRecommendStatus() == 1);
        dayMaxPicNumb.setEnabled(presenter.getmRecommendStatus() == 1);
        tvDayMaxPicNumb.setEnabled(presenter.getmRecommendStatus() == 1);
        picPushInvokeBtn.setChecked(presenter.getmRecommendStatus() == 1);
        tvDayMaxPicNumb.setText(presenter.getmRecommendNum() + "张");
    }

    @Override
    public void onOneDaySetting(boolean b) {
        isTimelineSetting.setSelected(b);
        isTimelineSetting.setText(isTimelineSetting.isSelected() ? "已设置" : "未设置");
    }

    /**
     * Status 1 enables the photo rows; any other value disables them.
     */
    private boolean getEnable(SelectAiSettingImgResponse.DataBean data) {
        return data.getRecommendStatus() == 1;
    }

    /**
     * Only the six start or point times are checked; a missing dinner end time, for example, still
     * counts as set.
     */
    private boolean getSelectStatus(SelectAiSettingImgResponse.DataBean data) {
        return !TextUtils.isEmpty(data.getToSchoolTime())
                && !TextUtils.isEmpty(data.getBreakfastStartTime())
                && !TextUtils.isEmpty(data.getLunchStartTime())
                && !TextUtils.isEmpty(data.getDinnerStartTime())
                && !TextUtils.isEmpty(data.getSiestaStartTime())
                && !TextUtils.isEmpty(data.getLeaveSchoolTime());
    }

    @Override
    public void onAuto(GetPushWayResponse.DataBean data) {
        dataBean.setPushWay(data.getPushWay());
        dataBean.setMorningTime(data.morningTime);
        dataBean.setPmTime(data.pmTime);
        dataBean.setIsLeaveSchoolMessage(data.getIsLeaveSchoolMessage());
        dataBean.setNoToSchoolTime(data.getNoToSchoolTime());
        dataBean.setNoToSchoolManualTime(data.getNoToSchoolManualTime());
        dataBean.setIsToSchoolMessage(data.getIsToSchoolMessage());
        dataBean.setIsCheckingIn(data.getIsCheckingIn());
        dataBean.setIsNoToSchoolMessage(data.getIsNoToSchoolMessage());
        // The response carries the admin flag as a boolean, and the bean stores it as 1 or 0.
        dataBean.setIsCheckingInAdmin(data.getIsCheckingInAdmin() ? 1 : 0);
        dataBean.setAiCheckingInPeriodList(data.getAiCheckingInPeriodList());
        setAuto(data.getPushWay() == 1);
        if (tvArriveSchoolBtn == null) return;
        tvArriveSchoolBtn.setText(data.getMorningTime());

        tvLeaveSchoolBtn.setText(data.getPmTime());
        // setChecked fires onCheckedChanged, which writes the same value back into dataBean
        // without saving.
        studentCheckBtn.setChecked(data.getIsCheckingIn() == 1);

        // Builds a map from each open period number to its numeral. For example, open periods 1
        // and 3 give {1=一, 3=三}, and the presenter turns the map into the cycle label.
        HashMap<Integer, String> cntext = new HashMap<>();
        for (GetPushWayResponse.DataBean.AiCheckingInPeriodListBean bean : data.getAiCheckingInPeriodList()) {
            if (bean.getIsOpen() == 1)
                cntext.put(numToInteger(bean.getCheckingInPeriod()), numToCNWeek(numToInteger(bean.getCheckingInPeriod())));
        }
        String text = presenter.getWeekDayString(cntext);
        tvTimecycleBtn.setText(text);
        arriveSchoolMsgBtn.setChecked(data.getIsToSchoolMessage() == 1);
        leaveSchoolMsgBtn.setChecked(data.getIsLeaveSchoolMessage() == 1);
        tvUnarriveSchoolMsgTimeBtn.setText(data.getIsNoToSchoolMessage() == 1 ? "未到校自动通知" : "未到校手动通知");
        // Push way 0 shows manual screening as the default; any other value shows automatic
        // screening.
        tvPushPicSettingBtn.setText(dataBean.getPushWay() == 0 ? "需人工筛选(默认)" : "系统自动筛选");
        // Without attendance admin rights, every attendance, feedback and photo control is greyed
        // out and disabled, and the two hint texts appear.
        if (!data.getIsCheckingInAdmin()) {
            isOpenNtve.setVisibility(View.VISIBLE);
            isOpenNanc.setVisibility(View.VISIBLE);

            studentKqf.setTextColor(getResources().getColor(R.color.color999));
            daoTimeText.setTextColor(getResources().getColor(R.color.color999));
            liTimeText.setTextColor(getResources().getColor(R.color.color999));
            timecycle.setTextColor(getResources().getColor(R.color.color999));

            tvArriveSchoolBtn.setTextColor(getResources().getColor(R.color.color999));
            tvLeaveSchoolBtn.setTextColor(getResources().getColor(R.color.color999));
            tvTimecycleBtn.setTextColor(getResources().getColor(R.color.color999));
            titleDaoSchoolName.setTextColor(getResources().getColor(R.color.color999));

            ddaoNotifacionText.setTextColor(getResources().getColor(R.color.color999));
            liXiaonoti.setTextColor(getResources().getColor(R.color.color999));
            tvUnarriveSchoolMsgTimeBtn.setTextColor(getResources().getColor(R.color.color999));

            studentCheckBtn.setEnabled(false);
            arriveSchoolBtn.setEnabled(false);
            leaveSchoolBtn.setEnabled(false);
            timecycleBtn.setEnabled(false);
            arriveSchoolMsgBtn.setEnabled(false);
            leaveSchoolMsgBtn.setEnabled(false);
            unarriveSchoolMsgTimeBtn.setEnabled(false);
            tvUnarriveSchoolMsgTimeBtn.setEnabled(false);

            picPushDeedbackInvoke.setEnabled(false);
            feedbackTime.setEnabled(false);
            tvFeedbackTime.setEnabled(false);
            picPushDeedbackInvokeBtn.setEnabled(false);
            feedbackTimeBtn.setEnabled(false);

            picPushInvoke.setEnabled(false);
            dayMaxPicNumb.setEnabled(false);
            tvDayMaxPicNumb.setEnabled(false);
            picPushInvokeBtn.setEnabled(false);
        }
    }

    @Override
    public void onCheckFrom(CheckWorkPushMsgModleResponse.DataBean data) {
        tvArriveSchoolMsgContentBtn.setText(data.getArrive());
        tvLeaveSchoolMsgContentBtn.setText(data.getLeave());
        tvLateArriveSchoolMsgContentBtn.setText(data.getLateArrive());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every period is closed, then reopened when its number is a key of the returned map. An
        // empty map clears the cycle label.
        if (requestCode == 100 && resultCode == 101 && data != null) {
            HashMap<Integer, String> result = (HashMap<Integer, String>) data.getSerializableExtra("result");
            for (GetPushWayResponse.DataBean.AiCheckingInPeriodListBean bean : dataBean.getAiCheckingInPeriodList()) {
                bean.setIsOpen(0);
                if (result.containsKey(numToInteger(bean.getCheckingInPeriod()))) {
                    bean.setIsOpen(1);
                }
            }
            if (result == null || result.keySet().size() == 0) {
                tvTimecycleBtn.setText("");
            } else {
                String weekDayString = presenter.getWeekDayString(result);
                tvTimecycleBtn.setText(weekDayString);
            }
        }
        if (requestCode == TimeLineSettingActivity.Companion.getRequestCode() && resultCode == TimeLineSettingActivity.Companion.getResultCode() && data != null) {
            TimeLineBeanEntity entity = (TimeLineBeanEntity) data.getSerializableExtra(TimeLineSettingActivity.Companion.getRESULT());
            // Forwards all ten times to the presenter in the order it expects: breakfast, lunch,
            // dinner, siesta, then arrive and leave.
            presenter.insetOneDayProcess(entity.getBreakfastTimeSt(), entity.getBreakfastTimeEn(), entity.getLunchTimeSt(), entity.getLunchTimeEn(), entity.getDinnerTimeSt(), entity.getDinnerTimeEn(), entity.getLunchSleepTimeSt(), entity.getLunchSleepTimeEn(), entity.getArriveTime(), entity.getLeaveTime());
        }
        if (requestCode == PushSettingPushNumbActivity.Companion.getRequestCode() && resultCode == PushSettingPushNumbActivity.Companion.getResultCode() && data != null) {
            PicPushBeanEntity entity = (PicPushBeanEntity) data.getSerializableExtra(PushSettingPushNumbActivity.Companion.getRESULT());
            int pushNumb = entity.getPushNumb();
            int unhappy = entity.getUnhappy();
            int open = entity.getOpen();
            tvDayMaxPicNumb.setText(pushNumb + "张");
            // Splits the daily count over keys 0, 1 and 2 with integer division and puts the
            // unhappy value on key 3. For example, 10 photos with unhappy 2 give 0:3,1:3,2:3,3:2,
            // so the remainder of 1 is not placed.
            String StringBuffer = new StringBuffer()
                    .append("0:" + (pushNumb == 0 ? 0 : pushNumb / 3))
                    .append(",1:" + (pushNumb == 0 ? 0 : pushNumb / 3))
                    .append(",2:" + (pushNumb == 0 ? 0 : pushNumb / 3))
                    .append(",3:" + unhappy)
                    .toString();
            // In add mode the settings are inserted; otherwise the existing ones are updated. Both
            // calls pass the current recommend status.
            if (presenter.getMode() == PushSettingPresenter.Mode.MODE_ADD) {
                presenter.insertAiSettingImg(presenter.getmRecommendStatus(), open, unhappy, pushNumb, StringBuffer);
            } else {
                presenter.SetSelectAiSettingImg(presenter.getmRecommendStatus(), open, unhappy, pushNumb, StringBuffer);
            }
        }


        if (requestCode == UnarriveSchoolNoticeTypeActivity.Companion.getRequestCode() && resultCode == UnarriveSchoolNoticeTypeActivity.Companion.getResultCode() && data != null) {
            UnArriveSchoolNoticeTypeEntity entity = data.getParcelableExtra(UnarriveSchoolNoticeTypeActivity.Companion.getRESULT());
            // The returned resource id becomes the auto/manual flag. A value of 1 stores the time
            // as the automatic time, and any other value stores it as the manual time. The whole
            // bean is saved afterwards.
            dataBean.setIsNoToSchoolMessage(entity.getResouceId());

            tvUnarriveSchoolMsgTimeBtn.setText(dataBean.getIsNoToSchoolMessage() == 1 ? "未到校自动通知" : "未到校手动通知");
            if (dataBean.getIsNoToSchoolMessage() == 1)
                dataBean.setNoToSchoolTime(entity.getTvTime());
            else
                dataBean.setNoToSchoolManualTime(entity.getTvTime());
            presenter.setPushWay(dataBean);
        }
    }

    /**
     * Values 1 to 6 map to 一 through 六 and 7 maps to 日; any other value gives an empty string.
     */
    private String numToCNWeek(int week) {
        String s = "";
        switch (week) {
            case 1:
                s = "一";
                break;
            case 2:
                s = "二";
                break;
            case 3:
                s = "三";
                break;
            case 4:
                s = "四";
                break;
            case 5:
                s = "五";
                break;
            case 6:
                s = "六";
                break;
            case 7:
                s = "日";
                break;
        }
        return s;
    }

    /**
     * Returns its argument unchanged; it is used to key the period maps.
     */
    private int numToInteger(int week) {
        int s = week;
        return s;
    }

    @Override
    protected int pageId() {
        return 0;
    }
}
