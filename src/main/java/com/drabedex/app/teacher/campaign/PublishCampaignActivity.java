/*
 * Runs the screen where a teacher fills in an activity (an event with sign-up) and sends it to the
 * server as a new or an updated record. One mutable AddActivityRequest holds the form. Pickers,
 * dialogs, sub-screen results, location fixes and network replies all write into it, and
 * updateFormat copies it back into the views. initData chooses one of three starts: load an
 * existing activity for editing, offer to resume a saved draft, or begin a fresh or locally stored
 * form. The next button checks the form in initRequestData. It then uploads the cover and adds or
 * updates through NetController, whose replies come back as EventBus events handled by the onEvent
 * methods. Leaving with back stores the form as JSON in preferences so it can be restored later.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.library.app.wrapper.io.BitmapWriter;
import com.library.app.wrapper.storage.CompatibleUri;
import com.nanchen.compresshelper.CompressHelper;
import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.activity.web.WebActivitySettings;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.entity.ActionDataUpdateEvent;
import com.drabedex.app.teacher.campaign.bean.entity.ActionLabelEntity;
import com.drabedex.app.teacher.campaign.bean.entity.InsuranceEntity;
import com.drabedex.app.teacher.campaign.bean.entity.LocalPublishActionEntity;
import com.drabedex.app.teacher.campaign.bean.entity.SchoolEntity;
import com.drabedex.app.teacher.campaign.bean.event.ChooseSchoolAddressEvent;
import com.drabedex.app.teacher.campaign.bean.event.PublishCompleteEvent;
import com.drabedex.app.teacher.campaign.bean.request.AddActivityRequest;
import com.drabedex.app.teacher.campaign.bean.response.FindActivityDetailsResponse;
import com.drabedex.app.teacher.campaign.bean.response.ImgUploadResponse;
import com.drabedex.app.teacher.campaign.bean.response.QueryAllInsuranceResponse;
import com.drabedex.app.teacher.campaign.bean.response.QueryMySchoolResponse;
import com.drabedex.app.teacher.campaign.bean.response.UpdateActivityResponse;
import com.drabedex.app.teacher.campaign.bean.response.addActivityResponse;
import com.drabedex.app.teacher.campaign.dialog.CustomAgeDialog;
import com.drabedex.app.teacher.campaign.dialog.DateTimePickerDialogManager;
import com.drabedex.app.teacher.campaign.dialog.DownMenuDialogManager;
import com.drabedex.app.teacher.campaign.dialog.PromptDialog;
import com.drabedex.app.teacher.campaign.net.LocalDataStore;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.campaign.widget.OperateUmengStatistics;
import com.drabedex.app.teacher.campaign.widget.OptionsPickerView;
import com.drabedex.app.teacher.campaign.widget.PublishItemView;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.my.r2_0.CompileSchoolIFActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.StatusBarUtil;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utilitys.utile;
import com.drabedex.app.teacher.utils.wrapper.Permissions;
import com.drabedex.app.teacher.utils.wrapper.media.MediaSelectors;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.JPushEvent;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.AiPublishActionActivity;
import com.drabedex.app.teacher.zxiaotong3.weiget.DragView;
import com.drabedex.app.teacher.zxiaotong3.weiget.ScrollViewWithListener;
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.NewbieGuide;
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.core.Builder;
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.GuidePage;
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.HighLight;
import com.drabedex.app.teacher.zxiaotong3.weiget.guide.model.RelativeGuide;
import com.yalantis.ucrop.UCrop;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @description :  发布活动页面
 */
public class PublishCampaignActivity extends BasicKActivity implements AMapLocationListener {

    @BindView(R.id.img_back)
    ImageView imgBack;




    /**
     * Label above the title input; only bound here and not changed by this class.
     */
    @BindView(R.id.activity_name_t)
    TextView activityNameT;
    /**
     * Shows the chosen publishing school. initRequestData rejects the form while its back text is
     * empty, and tapping it opens enrolmentDialog.
     */
    @BindView(R.id.enrolment_unit)
    PublishItemView enrolmentUnit;

    /**
     * Menu that lists "new school" followed by every name in mySchools. initEnrolmentDialog
     * rebuilds it each time the list changes, so the item positions match the list indices.
     */
    private Dialog enrolmentDialog;
    /**
     * Date-time pickers built in initMenuListener. Each is seeded with the request's time at the
     * moment it is built, which is why initMenuListener runs again after an activity is loaded.
     */
    private OptionsPickerView endTimeDialog, signUpEndTimeDialog;
    private OptionsPickerView signUpBeginTimeDialog;

    /**
     * Asks whether to continue an unfinished activity. It is created in initMenuListener, which
     * initData calls before it can show this dialog.
     */
    private PromptDialog promptDialog;
    /**
     * Lets the user type a custom age range; its callback writes both the row text and
     * ageRangeLimit.
     */
    private CustomAgeDialog customAgeDialog;

    @BindView(R.id.choose_photo)
    RelativeLayout choosePhoto;


    @BindView(R.id.registration_form_settings)
    PublishItemView registrationFormSettings;

    /**
     * Bottom menus built in initMenuListener: cover source (camera or album), online or offline
     * category, and age limit.
     */
    private Dialog signUpTypeDialog, phoneDialog, ageLimitDialog;

    @BindView(R.id.sign_up_type)
    PublishItemView signUpType;
    @BindView(R.id.activity_address)
    PublishItemView activityAddress;
    @BindView(R.id.age_limit)
    PublishItemView ageLimit;
    @BindView(R.id.contact_phone)
    RelativeLayout contactPhone;
    @BindView(R.id.signup_begin_time_text)
    TextView signupBeginTimeText;
    @BindView(R.id.signup_end_time_text)
    TextView signupEndTimeText;
    /**
     * Share-consent box. Its state is copied into isShareScheme by initRequestData and
     * reverseMapping, and it is hidden in template mode.
     */
    @BindView(R.id.i_agree_people_share)
    CheckBox iAgreePeopleShare;

    @BindView(R.id.release_management_protocol)
    TextView releaseManagementProtocol;
    @BindView(R.id.detailed_description)
    PublishItemView detailedDescription;

    /**
     * Next button. For activitySign 5, activitySignHandle installs its own click listener on it,
     * which takes over from the bound handler.
     */
    @BindView(R.id.next_go)
    TextView nextGo;


    @BindView(R.id.share_everybody)
    LinearLayout shareEverybody;
    @BindView(R.id.more_settings_btn)
    RelativeLayout moreSettingsBtn;
    /**
     * Collapsible block; the more-settings button and text toggle it between VISIBLE and GONE and
     * swap the arrow icon.
     */
    @BindView(R.id.more_settings_body)
    LinearLayout moreSettingsBody;


    protected OptionsPickerView beginTimeDialog;


    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_more_tow)
    ImageView imgMoreTow;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    //from the publish to system camere request code
    private final int RESULT_SYSTEM_CAMERA = 45533;
    /**
     * Request codes that onActivityResult uses to tell sub-screen results apart. They must differ
     * from each other, from UCrop.REQUEST_CROP and from the code used in updateSaveLocal, or a
     * result would land in the wrong case.
     */
    private final int RESULT_PUBLISH_MAP = 10023;
    private final int RESULT_SYSTEM_ALBUM = 45522;
    private final int RESULT_QRCODE = 10313;
    private final int RESULT_DETAILED_DESCRIPTION = 13220;
    private final int RESULT_MATTERS_NEEDING_ATTENTION = 13291;
    protected final int RESULT_EXTENSION = 18250;
    protected final int RESUT_COSTOM_FORM = 13582;
    private final int RESUT_LABEL_ID = 13589;
    private final int RESUT_ONLINE_ACTIVITY_WEBSITE = 12684;

    @BindView(2131296386)
    TextView actionDataTime;
    @BindView(2131299635)
    protected ScrollViewWithListener scrollView;

    @BindView(R.id.action_begin_time_text)
    TextView actionBeginTimeText;

    @BindView(R.id.action_end_time_text)
    TextView actionEndTimeText;

    @BindView(R.id.sign_up_time)
    TextView signUpTime;

    @BindView(R.id.contact_phone_text)
    TextView contactPhoneText;

    @BindView(R.id.contact_phone_edit)
    EditText contactPhoneEdit;

    @BindView(R.id.to_si_text)
    TextView toSiText;

    @BindView(R.id.to_text)
    TextView toText;

    @BindView(R.id.person_text)
    TextView personText;

    @BindView(R.id.person_num_edit)
    EditText personNumEdit;

    @BindView(R.id.sign_up_quota_text)
    TextView signUpQuotaText;

    @BindView(R.id.propaganda_more)
    ImageView propagandaMore;
    @BindView(R.id.service_help_btn)
    TextView serviceHelpBtn;
    @BindView(R.id.push_presentation_btn)
    protected
    DragView pushPresentationBtn;
    /**
     * Cover preview. It is filled from a local file, a remote URL through Glide, or the cropped
     * bitmap.
     */
    @BindView(R.id.cover_preview_img)
    RoundImageView coverPreviewImg;
    /**
     * Activity title input. initView attaches a symbol filter and a 26-character limit to it.
     */
    @BindView(R.id.ac_name)
    EditText acName;
    @BindView(R.id.matters_needing_attention)
    PublishItemView mattersNeedingAttention;
    @BindView(R.id.address_line)
    View addressLine;
    @BindView(R.id.online_activity)
    RelativeLayout onlineActivity;
    @BindView(R.id.online_activity_website_text)
    PublishItemView onlineActivityWebsiteText;
    @BindView(R.id.action_tab)
    PublishItemView actionTab;
    @BindView(R.id.title_tip_text)
    TextView titleTipText;
    @BindView(R.id.line_action_tab)
    View lineActionTab;
    @BindView(R.id.line_form)
    View lineForm;
    @BindView(R.id.more_settings_text)
    TextView moreSettingsText;
    @BindView(R.id.more_settings_img)
    ImageView moreSettingsImg;

    /**
     * Agreement box that must be checked before initRequestData lets the form through.
     */
    @BindView(R.id.agreement_selector_check_apply)
    CheckBox agreementSelectorCheckApply;

    /**
     * Button highlighted by the first-use guide. It is hidden in template mode, and tapping it
     * leaves for the template chooser.
     */
    @BindView(R.id.template_btn)
    TextView templateBtn;

    /**
     * Created anew on each initLocation call and stopped inside onLocationChanged after the first
     * fix. It stays null if location was never requested.
     */
    private AMapLocationClient mLocationClient;

    /**
     * Intent extra keys. ACTION_TEMPLATE marks template use; HAVE_IN_HAND forces status 2 after
     * loading; UN_PUBLISH marks an unpublished activity that must be added anew; ACTIVITY_SIGN
     * routes "continue" to the fine-arts editor.
     */
    protected final static String ACTION_TEMPLATE = "ACTION_TEMPLATE";
    protected final static String HAVE_IN_HAND = "HAVE_IN_HAND";
    protected final static String UN_PUBLISH = "UN_PUBLISH";
    protected final static String ACTIVITY_SIGN = "ACTIVITY_SIGN";
    /**
     * The single form model, shared by every handler in this class. It is replaced wholesale by
     * createNewActivity, getLocalActionData, the details response and the RESULT_EXTENSION result,
     * so a reference held elsewhere can go stale.
     */
    protected AddActivityRequest addActivityRequest;

    /**
     * Schools the user may publish under, read from LocalDataStore. Its indices must follow the
     * item order of enrolmentDialog, because chooseSchool indexes it with the menu position.
     */
    protected List<SchoolEntity> mySchools;

    /**
     * Extra key for the id of an unfinished activity. When present, initData shows promptDialog
     * instead of starting fresh.
     */
    protected static final String RESULT_ADD_ACTIVITY_REQUEST_ID = "RESULT_ADD_ACTIVITY_REQUEST_ID";
    protected static final String RESULT_EDIT_WFB_ACTIVITY_ID = "RESULT_EDIT_WFB_ACTIVITY_ID";
    protected static final String POSTER_ID = "POSTER_ID";
    /**
     * -1 means no server activity is tied to the form. It otherwise holds the id being edited or
     * the unfinished id passed in; newPublishInstance resets it to -1, and onNetNextGoComplete
     * clears the stored draft only while it is -1.
     */
    private int activityId = -1;
    /**
     * Position of the last school picked. initRequestData reads it to copy that school's address
     * when the address row is disabled.
     */
    protected int mySchoolIndex = 0;
    /**
     * Read from ACTIVITY_SIGN; when true, the "continue" button of promptDialog opens
     * ActionFineArtsActivity instead of fetching details here.
     */
    private boolean activitySign = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must follow super.onCreate, since the layout is supplied by layout() and set up
        // by the base class; any view field read before this line would be null.
        ButterKnife.bind(this);
    }

    @Override
    protected int layout() {
        return R.layout.activity_publish_capaign;
    }

    @Override
    protected void initData() {
        // Transparent status bar with dark icons, because the argument is true.
        statusBarMode(true);
        checkShowFirstTips();
        // A default request must exist before initMenuListener runs, because the time pickers read
        // their initial values from it.
        addActivityRequest = createNewActivity();
        // Unchecked cast: the store returns Object, and this may be null; initEnrolmentDialog
        // replaces null with an empty list.
        mySchools = (List<SchoolEntity>) LocalDataStore.instance().getData("MY_SCHOOL");
        initMenuListener();
        // Must run before the isEmpty check below, because it is what turns a null list into an
        // empty one.
        initEnrolmentDialog();
        // With no cached schools, asks the server for them. The QueryMySchoolResponse handler then
        // rebuilds the menu.
        if (mySchools.isEmpty()) NetController.queryMySchool(this);

        // An edit id takes priority. Only without it does the code look for an unfinished-activity
        // id, then fall back to a new form.
        activityId = getIntent().getIntExtra(RESULT_EDIT_WFB_ACTIVITY_ID, -1);

        if (activityId != -1) {
            //活动编辑获取活动数据
            NetController.findActivityDetails(this, activityId);
        } else {
            //是否新建活动
            activityId = getIntent().getIntExtra(RESULT_ADD_ACTIVITY_REQUEST_ID, -1);
            activitySign = getIntent().getBooleanExtra(ACTIVITY_SIGN, false);
            if (activityId == -1) {
                newPublishInstance();
            } else {
                // A draft id was passed. The dialog's buttons and dismiss listener decide between
                // a fresh form and fetching that activity.
                promptDialog.show();
            }
        }

    }

    @Override
    protected void statusBarMode(boolean black) {
        StatusBarUtil.transparencyBar(this);
        if (black) StatusBarUtil.setStatusBarLightMode(this);
    }

    /**
     * Starts an unsaved form: restores the stored draft if there is one, otherwise uses defaults.
     * A poster id from the intent is attached when present. activityId is set to -1 so a later
     * successful add clears the stored draft. updateFormat is called with edit false, so a stored
     * imageUrl is read as a local file path. A location fix is requested only when the request has
     * no device address yet.
     */
    private void newPublishInstance() {
        addActivityRequest = getLocalActionData();

        if (getIntent().getIntExtra(POSTER_ID, -1) != -1) {
            //海报的创建活动
            addActivityRequest.setPosterId(getIntent().getIntExtra(POSTER_ID, -1));

        }

        activityId = -1;
        updateFormat(addActivityRequest.getName(), false);

        if (TextUtils.isEmpty(addActivityRequest.getAddress())) initLocation();
    }


    /**
     * Builds a single guide page that puts a dashed circle around templateBtn, padded by 10, with
     * a tip layout placed beside it. The label "publish_action" names this guide to the guide
     * library.
     */
    protected void checkShowFirstTips() {
        Builder builder = NewbieGuide.with(this).setLabel("publish_action");
        GuidePage guidePage = GuidePage.newInstance();
        guidePage.addHighLight(templateBtn, HighLight.Shape.CIRCLE_DASH, 10,
                new RelativeGuide(R.layout.layout_guide_action_publish, 3, 0));
        builder.addGuidePage(guidePage);
        builder.show();
    }

    /**
     * Each call creates a new client and registers this activity as its listener.
     * onLocationChanged stops it after the first callback, so one call yields at most one fix.
     */
    private void initLocation() {
        mLocationClient = utile.getLocationClient(this);
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * Builds the default request and also resets the views that mirror it. The defaults are open
     * enrolment, online sign-up for an offline activity (isOnlineActivity 2), unlimited age, a
     * share reduction of 5, status 1 and posterId -1. The website row is hidden because the
     * default is offline. The caller must assign the returned object; the field is not set here.
     */
    public AddActivityRequest createNewActivity() {

        // 默认开放报名
        AddActivityRequest addActivityRequest = new AddActivityRequest();
        addActivityRequest.setSignLimit(getRString(R.string.open_enrolment));

        activityAddress.setEnabled(true);
        //默认线下活动
        signUpType.setBackContentText(getRString(R.string.online_registration_offline));
        addActivityRequest.setActivityCategory(getRString(R.string.online_registration_offline));
        addActivityRequest.setIsOnlineActivity(2);

        //设置年龄 不限
        ageLimit.setBackContentText(getRString(R.string.unlimited));
        addActivityRequest.setAgeRangeLimit(getRString(R.string.unlimited));
        addActivityRequest.setShareReduceMoney(5d);

        //默认未发布状态
        addActivityRequest.setActivityStatus(1);
        addActivityRequest.setPosterId(-1);

        onlineActivity.setVisibility(View.GONE);

        return addActivityRequest;
    }

    /**
     * Handles the details fetched for editing or resuming. A code other than 200 only shows the
     * server message. activitySign 4 is passed on to AiPublishActionActivity, unless this instance
     * already is one, and this screen closes.
     */
    @Subscribe
    public void onEvent(FindActivityDetailsResponse response) {
        if (response.getCode() == 200) {
            if (response.getData().getActivity().getActivitySign().intValue() == 4
                    && !(this instanceof AiPublishActionActivity)) {
                if (getIntent().getBooleanExtra(UN_PUBLISH, false)) {
                    AiPublishActionActivity.Companion.startActivityEditUnPublish(this, response);
                } else {
                    AiPublishActionActivity.Companion.startActivityEdit(this, response);
                }
                finish();
                return;
            }

            // A JSON round trip copies the server's activity object into an AddActivityRequest by
            // matching field names; fields without a counterpart are dropped.
            Gson gson = new Gson();
            addActivityRequest = gson.fromJson(gson.toJson(response.getData().getActivity()),
                    AddActivityRequest.class);

            // The existing cover becomes imageUrl and activityImg is cleared, so an update without
            // a new cover keeps the stored image and no stale value is sent as a fresh upload.
            addActivityRequest.setImageUrl(response.getData().getActivity().getActivityImg());
            addActivityRequest.setActivityImg(null);
            addActivityRequest.setTag(response.getData().getSchoolTag());

            if (response.getData().getWordList() != null && response.getData().getWordList().size() !=
                    0) {
                addActivityRequest.setWordJson(gson.toJson(response.getData().getWordList()));
            }

            addActivityRequest.setIsSupportRefund(response.getData().getActivity()
                    .getIsSupportRefund());
            if (response.getData().getUserLabel() != null && response.getData().getUserLabel()
                    .size() != 0) {

                // Joins label ids with a leading comma and then drops the first one. For labels 3
                // and 7, the text goes "" to ",3" to ",3,7" to "3,7". Null entries are skipped.
                String typeIds = "";
                for (ActionLabelEntity actionLabelEntity : response.getData().getUserLabel()) {
                    if (actionLabelEntity == null) continue;

                    typeIds = typeIds + "," + actionLabelEntity.getId();
                }
                typeIds = typeIds.replaceFirst(",", "");

                addActivityRequest.setTypeIds(typeIds);

            }
            // updateFormat sets status to 1 and update to true. The HAVE_IN_HAND and UN_PUBLISH
            // overrides below must therefore come after it, or they would be overwritten.
            // initMenuListener runs again so the pickers start at the loaded times.
            updateFormat(response.getData().getSchoolName(), true);
            initMenuListener();
            if (getIntent().getBooleanExtra(HAVE_IN_HAND, false)) {
                addActivityRequest.setActivityStatus(2);
            }

            //从未发布跳转的修改
            if (getIntent().getBooleanExtra(UN_PUBLISH, false)) {
                // An unpublished activity is sent with addActivity rather than updateActivity, so
                // update is false. The cover is downloaded and saved as a local file so it can be
                // uploaded again. This download is asynchronous, and coverFile stays null until it
                // finishes.
                addActivityRequest.setActivityStatus(1);
                addActivityRequest.setUpdate(false);
                addActivityRequest.setExpired(true);
                Glide.with(this)
                        .asBitmap()
                        .load(addActivityRequest.getImageUrl())
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap>
                                    transition) {
                                File file = saveBitmapFile(resource);
                                addActivityRequest.setCoverFile(file);
                            }
                        });
            }

            // Locks fields and may replace the next-button handler, depending on activitySign.
            activitySignHandle(addActivityRequest);
        } else {
            ToastUtile.showText(this, response.getMsg());
        }
    }

    /***
     * 更新格式
     */
    protected void updateFormat(String name, boolean edit) {
        addActivityRequest.setActivityStatus(1);
        addActivityRequest.setUpdate(edit);
        if (!edit && !TextUtils.isEmpty(addActivityRequest.getImageUrl())) {
            addActivityRequest.setCoverFile(new File(addActivityRequest.getImageUrl()));
            if (addActivityRequest.getCoverFile().exists()) {
                Bitmap bitmap = BitmapFactory.decodeFile(addActivityRequest.getImageUrl());
                coverPreviewImg.setImageBitmap(bitmap);
            }
        } else if (!TextUtils.isEmpty(addActivityRequest.getImageUrl())) {
            Glide.with(this).load(addActivityRequest.getImageUrl()).into(coverPreviewImg);
        }
        //标题
        acName.setText(addActivityRequest.getActivityName());

        //发布单位
        enrolmentUnit.setBackContentText(name);
        if (!TextUtils.isEmpty(addActivityRequest.getStartTime()))
            actionBeginTimeText.setText(upDateFormat(addActivityRequest.getStartTime()));
        if (!TextUtils.isEmpty(addActivityRequest.getEndTime()))
            actionEndTimeText.setText(upDateFormat(addActivityRequest.getEndTime()));
        if (!TextUtils.isEmpty(addActivityRequest.getJoinEndTime()))
            signupEndTimeText.setText(upDateFormat(addActivityRequest.getJoinEndTime()));
        if (!TextUtils.isEmpty(addActivityRequest.getJoinStartTime()))
            signupBeginTimeText.setText(addActivityRequest.getJoinStartTime());

        // 1000000 stands for "no limit" and is shown as an empty field; initRequestData writes
        // 1000000 back when the field is empty. So 1000000 shows blank, while 50 shows "50".
        personNumEdit.setText(String.valueOf((addActivityRequest.getJoinLimitNum() == 1000000 ? ""
                : addActivityRequest.getJoinLimitNum())));

        signUpType.setBackContentText(addActivityRequest.getActivityCategory());

        activityAddress.setBackContentText(addActivityRequest.getActivityAddress());

        activityAddress.setEnabled(!AddActivityRequest.getBOOL(addActivityRequest.getIsOnlineActivity()));


        if (AddActivityRequest.getBOOL(addActivityRequest.getIsOnlineActivity())) {
            //线上活动
            activityAddress.setVisibility(View.GONE);
            addressLine.setVisibility(View.GONE);

        } else {
            //线下活动
            activityAddress.setVisibility(View.VISIBLE);
            addressLine.setVisibility(View.VISIBLE);
        }


        // Template use, or a request already marked as using a scheme, hides sharing and the
        // template and scan buttons and forces useScheme true and shareScheme false. A location
        // fix is requested only for the template extra itself.
        if (getIntent().getBooleanExtra(ACTION_TEMPLATE, false) || addActivityRequest.getIsUseScheme()) {
            //活动模板只及时使用 不设置分享
            iAgreePeopleShare.setChecked(false);
            iAgreePeopleShare.setVisibility(View.GONE);
            templateBtn.setVisibility(View.GONE);
            imgMore.setVisibility(View.GONE);
            addActivityRequest.setIsUseScheme(true);
            addActivityRequest.setIsShareScheme(false);

            if (getIntent().getBooleanExtra(ACTION_TEMPLATE, false)) initLocation();

        }

        contactPhoneEdit.setText(addActivityRequest.getActivityMobile());

        ageLimit.setBackContentText(addActivityRequest.getAgeRangeLimit());

        mattersNeedingAttention.setBackContentText(TextUtils.isEmpty(addActivityRequest
                .getActivityAttention()) ? getResources().getString(R.string.choose_fill_in) : getRString(R.string.full));

        detailedDescription.setBackContentText(TextUtils.isEmpty(addActivityRequest
                .getActivityDescription()) ? "" : getRString(R.string.full));
        // The shown unit name is also stored on the request, so a draft saved later keeps it.
        addActivityRequest.setName(name);

        onlineActivityWebsiteText.setBackContentText(addActivityRequest.getOnlineAddress());
        iAgreePeopleShare.setChecked(addActivityRequest.getIsShareScheme());

        // Shows how many labels are chosen by counting the comma-separated ids; "3,7" gives a
        // count of 2.
        if (!TextUtils.isEmpty(addActivityRequest.getTypeIds())) {
            actionTab.setBackContentText("已选{count}个标签".replace("{count}",
                    String.valueOf(addActivityRequest.getTypeIds().split(",").length)));
        } else {
            actionTab.setBackContentText("");
        }

        // Value 1 means online, which shows the website row; any other value hides it.
        if (addActivityRequest.getIsOnlineActivity() == 1) {
            onlineActivity.setVisibility(View.VISIBLE);
        } else {
            onlineActivity.setVisibility(View.GONE);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Reparses a second-precision time and formats it to minutes, so a value ending in ":30:45"
     * ends in ":30" after this. Text that does not parse is returned unchanged.
     */
    private String upDateFormat(String data) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt = simpleDateFormat.parse(data);
            SimpleDateFormat simpleDateFormatt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            data = simpleDateFormatt.format(dt);
            return data;
        } catch (ParseException e) {
        }
        return data;

    }

    /**
     * Priority 2 makes this handler run ahead of the priority-1 handlers. This class itself posts
     * the event after a successful save.
     */
    @Subscribe(priority = 2)
    public void onEvent(PublishCompleteEvent event) {
        finish();
    }

    /**
     * Opens the screen with an unfinished-activity id, which makes initData show promptDialog. The
     * id should not be -1, or a fresh form starts instead. An analytics event is logged and the
     * push source is attached to the intent.
     */
    public static void startActivityCreate(Context context, int activityId, String umengText, JPushEvent.FromType fromType) {
        MobclickAgent.onEvent(context, umengText);
        Intent intent = new Intent(context, PublishCampaignActivity.class);
        intent.putExtra(PublishCampaignActivity.RESULT_ADD_ACTIVITY_REQUEST_ID, activityId);
        JPushEvent.prepareIntent(intent, fromType);
        context.startActivity(intent);
    }

    public static void startActivityCreate(Context context, int activityId, String umengText) {
        startActivityCreate(context, activityId, umengText, JPushEvent.FromType.DEAFULT);
    }

    /**
     * Opens a new form tied to a poster; newPublishInstance copies the poster id into the request.
     * No analytics event is logged here.
     */
    public static void startActivityPoster(Context context, int posterID) {
        Intent intent = new Intent(context, PublishCampaignActivity.class);
        intent.putExtra(PublishCampaignActivity.POSTER_ID, posterID);
        context.startActivity(intent);
    }

    /**
     * Like startActivityCreate, but also passes ACTIVITY_SIGN, so choosing "continue" opens the
     * fine-arts editor.
     */
    public static void startActivityCreateActivitySign(Context context, int activityId, String umengText, boolean
            activitySign) {
        MobclickAgent.onEvent(context, umengText);
        Intent intent = new Intent(context, PublishCampaignActivity.class);
        intent.putExtra(PublishCampaignActivity.RESULT_ADD_ACTIVITY_REQUEST_ID, activityId);
        intent.putExtra(PublishCampaignActivity.ACTIVITY_SIGN, activitySign);
        context.startActivity(intent);
    }

    /**
     * Opens an existing activity for editing. When inHand is true, the loaded request gets status
     * 2, and next then goes straight to nextPageGo without a network save.
     */
    public static void startActivityEdit(Activity context, int activityId, boolean inHand, String
            umengText) {
        MobclickAgent.onEvent(context, umengText);
        Intent intent = new Intent(context, PublishCampaignActivity.class);
        intent.putExtra(PublishCampaignActivity.RESULT_EDIT_WFB_ACTIVITY_ID, activityId);
        intent.putExtra(PublishCampaignActivity.HAVE_IN_HAND, inHand);
        context.startActivity(intent);
    }

    /**
     * The flag passed as inHand is stored under UN_PUBLISH, which makes the details handler
     * prepare the activity to be added anew.
     */
    public static void startActivityUnPublish(Activity context, int activityId, boolean inHand, String
            umengText) {
        MobclickAgent.onEvent(context, umengText);
        Intent intent = new Intent(context, PublishCampaignActivity.class);
        intent.putExtra(PublishCampaignActivity.RESULT_EDIT_WFB_ACTIVITY_ID, activityId);
        intent.putExtra(PublishCampaignActivity.UN_PUBLISH, inHand);
        context.startActivity(intent);
    }


    public static void startActivityEdit(Activity context, int activityId, String umengText) {
        startActivityEdit(context, activityId, false, umengText);
    }

    /**
     * Loads an existing activity as a template. ACTION_TEMPLATE makes updateFormat hide sharing
     * and request a fresh location.
     */
    public static void startActivityTemplate(Activity context, int activityId, String umengText) {
        MobclickAgent.onEvent(context, umengText);
        Intent intent = new Intent(context, PublishCampaignActivity.class);
        intent.putExtra(PublishCampaignActivity.RESULT_EDIT_WFB_ACTIVITY_ID, activityId);
        intent.putExtra(PublishCampaignActivity.HAVE_IN_HAND, false);
        intent.putExtra(PublishCampaignActivity.ACTION_TEMPLATE, true);
        context.startActivity(intent);
    }

    /**
     * Rebuilds the school menu from mySchools. The fixed first item opens the school editor in
     * create mode. The remaining items are the school names in list order, and their position goes
     * straight to chooseSchool as a list index.
     */
    private void initEnrolmentDialog() {
        mySchools = mySchools == null ? new ArrayList<>() : mySchools;

        Log.e("wwww", "initEnrolmentDialog: " + mySchools);
        List<String> schoolNames = new ArrayList<>();

        for (SchoolEntity mySchool : mySchools) {
            schoolNames.add(mySchool.getName());
        }

        enrolmentDialog = DownMenuDialogManager
                .instance(this)
                .setMenuTextColor(DownMenuDialogManager.M_MOD_2)
                .setItemDismiss(true)
                .addItem(getRString(R.string.newly_build_school), new DownMenuDialogManager.OnMenuItemClickListener() {
                    @Override
                    public void onClick(String value) {
                        MobclickAgent.onEvent(PublishCampaignActivity.this, "活动_发布_新建园企");
                        Intent intent = new Intent(PublishCampaignActivity.this, CompileSchoolIFActivity.class);
                        intent.putExtra("PUBLISH_CAMPAIGN", true);
                        intent.putExtra("NEWLY_CREATE", true);
                        startActivity(intent);
                    }
                })
                .addItems(schoolNames, new DownMenuDialogManager.OnMenuItemClickListener() {
                    @Override
                    public void onClick(int position) {
                        chooseSchool(position);
                    }
                })
                .create();

    }

    /**
     * Copies the picked school's id, tag, name, image and phone into the request and shows the
     * name. The address is copied only when the address row is enabled (offline) and both
     * coordinates are non-zero; zero counts as unknown. A school tag of -1 instead triggers a
     * device location fix. An empty school phone leaves the typed contact phone as it is.
     */
    protected void chooseSchool(int position) {
        mySchoolIndex = position;
        addActivityRequest
                .setActivitySchoolId(mySchools.get(position).getId());

        addActivityRequest
                .setTag(mySchools.get(position).getTag());

        addActivityRequest
                .setName(mySchools.get(position).getName());
        addActivityRequest
                .setImage1(mySchools.get(position).getImage());

        addActivityRequest
                .setPhone(mySchools.get(position).getPhone());

        enrolmentUnit.setBackContentText(mySchools.get(position).getName());

        if (mySchools.get(position).getTag() != null && mySchools.get(position).getTag() == -1) initLocation();

        if (activityAddress.isEnabled() && mySchools.get(position).getDimensions() != 0 && mySchools.get
                (position).getLongitude() != 0) {
            activityAddress.setBackContentText(mySchools.get(position).getSchoolAddress());
            addActivityRequest
                    .setActivityAddressLatitude(mySchools.get(position).getDimensions());
            addActivityRequest
                    .setActivityAddressLongitude(mySchools.get(position).getLongitude());
            addActivityRequest
                    .setActivityAddress(mySchools.get(position).getSchoolAddress());

        }

        if (!TextUtils.isEmpty(mySchools.get(position).getPhone())) {
            contactPhoneEdit.setText(mySchools.get(position).getPhone());
            addActivityRequest.setActivityMobile(mySchools.get(position).getPhone());
        }
    }

    /**
     * Adds the school described by the event to the list, rebuilds the menu so the new entry gets
     * a position, and reopens the menu so it can be picked.
     */
    @Subscribe(priority = 1)
    public void onEvent(ChooseSchoolAddressEvent event) {
        mySchools.add(new SchoolEntity(event.getId(), event.getName(), event.getSchoolAddress(), event.getLongitude(), event
                .getLatitude(), event.getPhone(), event.getTag()));
        initEnrolmentDialog();
        enrolmentDialog.show();

    }

    /** The schools asked for when none were known: NetController has put them into the store that mySchools is. */
    @Subscribe
    public void onEvent(QueryMySchoolResponse response) {
        initEnrolmentDialog();
    }

    /**
     * Compresses the picture at path to a JPEG of at most 1000 by 1000 pixels at quality 85. The
     * output goes to the cover cache file; its name before the first dot, "cover" for "cover.jpg",
     * is the output name. Any earlier output is deleted first. If anything throws, the
     * uncompressed source is used, so a cover file is set in every case.
     */
    private void imageCompress(String path) {
        File cover;
        try {
            File destinationImage = Storage.Private.External.Cache.activityCoverImageCompressed().get();
            if (destinationImage.exists()) destinationImage.delete();
            cover = new CompressHelper.Builder(this)
                    .setMaxWidth(1000)
                    .setMaxHeight(1000)
                    .setQuality(85)
                    .setFileName(destinationImage.getName().split("\\.")[0])
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Objects.requireNonNull(destinationImage.getParentFile()).getAbsolutePath())
                    .build()
                    .compressToFile(new File(path));
        } catch (Exception e) {
            //filter the error , do not end
            cover = new File(path);
        }
        addActivityRequest.setCoverFile(cover);
    }


    /**
     * Rounds the cover preview corners by 6. The title field drops inserts that contain any
     * character the symbol filter matches and holds at most 26 characters.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        coverPreviewImg.setmBorderRadius(6f, 6f);
        mattersNeedingAttention.setBackContentText(getResources().getString(R.string.choose_fill_in));
        acName.setFilters(new InputFilter[]{inputFilter, new InputFilter.LengthFilter(26)});
    }

    /**
     * Builds every dialog on the screen. The time pickers capture the request's current times, so
     * calling this again after replacing the request re-seeds them. promptDialog is recreated too.
     */
    protected void initMenuListener() {
        promptDialog = new PromptDialog(this);
        promptDialog.setTitle("提示");
        promptDialog.setContent("您有未发布活动，是否继续？                                                                            ");
        promptDialog.setCancelBtnBackground(R.drawable.shape_btn_back);
        promptDialog.setCancelBtnTextColor(getResources().getColor(R.color.white));
        promptDialog.setOkBtnText(getRString(R.string.create_new_activity));
        promptDialog.setCancelBtnText(getRString(R.string.continu_publish));
        customAgeDialog = new CustomAgeDialog(this, new CustomAgeDialog.OnBackAgeText() {
            @Override
            public void ageText(String age) {
                ageLimit.setBackContentText(age);
                addActivityRequest.setAgeRangeLimit(age);
            }
        });


        // Hides the keyboard 100 ms after the age dialog closes. A new Timer is created on each
        // dismissal; its task runs on the timer thread, and any exception there is printed instead
        // of escaping.
        customAgeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {

                        try {
                            hiddenKey();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 100);
            }
        });

        promptDialog.setOkClick(new PromptDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                newPublishInstance();
                MobclickAgent.onEvent(PublishCampaignActivity.this, "发布活动_进入弹窗_新建活动");
            }
        });


        // "Continue": with activitySign, hands the id to the fine-arts editor and closes.
        // Otherwise it fetches the activity, and the details handler later replaces the form.
        promptDialog.setCancelClick(new PromptDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                if (activitySign) {
                    ActionFineArtsActivity.startActivityEdit(PublishCampaignActivity.this, activityId);
                    finish();
                } else {
                    NetController.findActivityDetails(PublishCampaignActivity.this, activityId);
                    MobclickAgent.onEvent(PublishCampaignActivity.this, "发布活动_进入弹窗_继续发布");
                }
            }
        });
        // Runs when isOkIsClick reports false at dismissal, which also happens after "continue".
        // The fresh form started here is replaced once the fetched details arrive.
        promptDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (!promptDialog.isOkIsClick()) newPublishInstance();
            }
        });
        phoneDialog = DownMenuDialogManager
                .instance(this)
                .setMenuTextColor(DownMenuDialogManager.M_MOD_2)
                .setItemDismiss(true)
                .addItem(getRString(R.string.shot_text), new DownMenuDialogManager.OnMenuItemClickListener() {
                    @Override
                    public void onClick(String value) {
                        // The camera opens only after the permission is granted. The photo returns
                        // through onActivityResult with RESULT_SYSTEM_CAMERA.
                        Permissions.target(PublishCampaignActivity.this)
                                .camera()
                                .explanation("相机权限说明", "便于您使用该功能拍摄要发布的照片，请您确认授权，否则无法使用该功能。")
                                .easyApply(() -> {
                                    openSystemCamere();
                                });
                        MobclickAgent.onEvent(PublishCampaignActivity.this, "发布活动_活动宣传图_相机");
                    }
                }).addItem(getRString(R.string.album_text), new DownMenuDialogManager.OnMenuItemClickListener() {
                    @Override
                    public void onClick(String value) {
                        // Takes the first selected image and sends it to UCrop under REQUEST_CROP,
                        // so the cropped image comes back through the same onActivityResult case
                        // as the camera path.
                        MediaSelectors.singleImage(PublishCampaignActivity.this)
                                .useFirst(media -> utile.startUCrop(PublishCampaignActivity.this, media.getUri(), UCrop.REQUEST_CROP, 3, 3));
                        MobclickAgent.onEvent(PublishCampaignActivity.this, "发布活动_活动宣传图_相册");
                    }
                })
                .create();

        signUpTypeDialog = DownMenuDialogManager
                .instance(this)
                .setMenuTextColor(DownMenuDialogManager.M_MOD_2)
                .setItemDismiss(true)
                .addItem(getRString(R.string.online_activity), new DownMenuDialogManager.OnMenuItemClickListener() {
                    // Online: sets flag 1, hides and disables the address row and shows the
                    // website row. initRequestData then requires a website instead of an address.
                    @Override
                    public void onClick(String value) {
                        addressLine.setVisibility(View.GONE);
                        onlineActivity.setVisibility(View.VISIBLE);
                        activityAddress.setEnabled(false);
                        activityAddress.setVisibility(View.GONE);
                        signUpType.setBackContentText(value);
                        addActivityRequest.setActivityCategory(value);
                        addActivityRequest.setIsOnlineActivity(1);
                        MobclickAgent.onEvent(PublishCampaignActivity.this, "发布活动_报名类型_线上活动");
                    }
                })
                .addItem(getRString(R.string.online_registration_offline), new DownMenuDialogManager.OnMenuItemClickListener() {
                    // Offline with online sign-up: sets flag 2 and restores the address row. These
                    // visibility changes must match those in updateFormat.
                    @Override
                    public void onClick(String value) {
                        onlineActivity.setVisibility(View.GONE);
                        addressLine.setVisibility(View.VISIBLE);
                        activityAddress.setVisibility(View.VISIBLE);
                        activityAddress.setEnabled(true);
                        signUpType.setBackContentText(value);
                        addActivityRequest.setActivityCategory(value);
                        addActivityRequest.setIsOnlineActivity(2);
                        MobclickAgent.onEvent(PublishCampaignActivity.this, "发布活动_报名类型_线上报名线下活动");
                    }
                })
                .create();


        ageLimitDialog = DownMenuDialogManager
                .instance(this)
                .setMenuTextColor(DownMenuDialogManager.M_MOD_2)
                .setItemDismiss(true)
                .addItem(getRString(R.string.unlimited), new DownMenuDialogManager.OnMenuItemClickListener() {
                    @Override
                    public void onClick(String value) {
                        ageLimit.setBackContentText(value);
                        addActivityRequest.setAgeRangeLimit(value);
                        MobclickAgent.onEvent(PublishCampaignActivity.this, "发布活动_年龄限制_不限");
                    }
                })
                .addItem(getRString(R.string.custom_setting), new DownMenuDialogManager.OnMenuItemClickListener() {
                    @Override
                    public void onClick(String value) {
                        customAgeDialog.show();
                        MobclickAgent.onEvent(PublishCampaignActivity.this, "发布活动_年龄限制_自定义设置");
                    }
                })
                .create();

        // Both callbacks fire for a pick. The three-part one updates the labels, and the dataAll
        // one stores the value that initRequestData parses with "yyyy-MM-dd HH:mm:ss". Picking a
        // start also moves the sign-up deadline to the same value.
        beginTimeDialog = DateTimePickerDialogManager.Builder(this)
                .setTitle(getRString(R.string.please_choose_start_time))
                .initChooseDate(addActivityRequest.getStartTime())
                .create(new DateTimePickerDialogManager.OnDateTimeSelectListener() {
                    @Override
                    public void onDateTimeSelect(String date, String hours, String minutes) {
                        actionBeginTimeText.setText(date + " " + hours + ":" + minutes);
                        signupEndTimeText.setText(date + " " + hours + ":" + minutes);
                    }

                    @Override
                    protected void onDateTimeSelect(String dataAll) {
                        addActivityRequest.setStartTime(dataAll);
                        addActivityRequest.setJoinEndTime(dataAll);
                    }
                });

        // Picking an end also moves the deadline, so whichever of start or end was picked last
        // sets the default deadline.
        endTimeDialog = DateTimePickerDialogManager.Builder(this)
                .setTitle(getRString(R.string.please_choose_end_time))
                .initChooseDate(addActivityRequest.getEndTime())
                .create(new DateTimePickerDialogManager.OnDateTimeSelectListener() {
                    @Override
                    public void onDateTimeSelect(String date, String hours, String minutes) {
                        actionEndTimeText.setText(date + " " + hours + ":" + minutes);
                        signupEndTimeText.setText(date + " " + hours + ":" + minutes);
                    }

                    @Override
                    protected void onDateTimeSelect(String dataAll) {
                        addActivityRequest.setEndTime(dataAll);
                        addActivityRequest.setJoinEndTime(dataAll);
                    }
                });

        signUpEndTimeDialog = DateTimePickerDialogManager.Builder(this)
                .setTitle(getRString(R.string.please_choose_deadline))
                .initChooseDate(addActivityRequest.getJoinEndTime())
                .create(new DateTimePickerDialogManager.OnDateTimeSelectListener() {
                    @Override
                    public void onDateTimeSelect(String date, String hours, String minutes) {
                        signupEndTimeText.setText(date + " " + hours + ":" + minutes);
                    }

                    @Override
                    protected void onDateTimeSelect(String dataAll) {
                        addActivityRequest.setJoinEndTime(dataAll);
                    }
                });
        // The sign-up start is optional; initRequestData checks it only when it has been set.
        signUpBeginTimeDialog = DateTimePickerDialogManager.Builder(this)
                .setTitle(getRString(R.string.please_start_deadline))
                .initChooseDate(addActivityRequest.getJoinStartTime())
                .create(new DateTimePickerDialogManager.OnDateTimeSelectListener() {
                    @Override
                    public void onDateTimeSelect(String date, String hours, String minutes) {
                        signupBeginTimeText.setText(date + " " + hours + ":" + minutes);
                    }

                    @Override
                    protected void onDateTimeSelect(String dataAll) {
                        addActivityRequest.setJoinStartTime(dataAll);
                    }
                });


    }


    /**
     * Clears the fixed cover cache file and creates it empty. Its URI is then passed as the camera
     * output with write access granted. onActivityResult reads the photo back from this same path,
     * which is why the path is not carried in the intent.
     */
    private void openSystemCamere() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        File file = Storage.Private.External.Cache.activityCoverImageSrc().get();
        //如果图片已存在，删除
        if (file.exists()) file.delete();
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        CompatibleUri compatibleUri = Storage.compatUri(file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, compatibleUri.value());
        compatibleUri.writable().compatIntent(intent);
        startActivityForResult(intent, RESULT_SYSTEM_CAMERA);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Sends the capture to cropping and also compresses the uncropped file at once.
            // coverFile is therefore set even if cropping is cancelled, and a successful crop
            // replaces it.
            case RESULT_SYSTEM_CAMERA:
                if (resultCode == RESULT_OK) {
                    File file = Storage.Private.External.Cache.activityCoverImageSrc().get();
                    utile.startUCrop(this, file.getPath(), UCrop.REQUEST_CROP, 3, 3);
                    imageCompress(file.getPath());
                }
                break;
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    String resultPath = "" + UCrop.getOutput(data);
                    resultPath = resultPath.replace("file:/", "");
                    Bitmap bitmap;
                    try {
                        bitmap = getBitmapFromUri(resultPath);
                        File file = saveBitmapFile(bitmap);
                        imageCompress(file.getPath());
                        coverPreviewImg.setImageBitmap(null);
                        coverPreviewImg.setImageBitmap(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                break;
            case RESULT_PUBLISH_MAP:
                // Applied only when the map screen reports RESULT_SAVE; missing coordinates
                // default to 0.
                if (data != null && data.getBooleanExtra("RESULT_SAVE", false)) {
                    activityAddress.setBackContentText(data.getStringExtra
                            ("RESULT_ADDRESS_DETAILS"));
                    addActivityRequest
                            .setActivityAddressLatitude(data.getDoubleExtra("RESULT_ADDRESS_LATITUDE", 0));

                    addActivityRequest
                            .setActivityAddressLongitude(data.getDoubleExtra("RESULT_ADDRESS_LONGITUDE", 0));

                    addActivityRequest
                            .setActivityAddress(data.getStringExtra("RESULT_ADDRESS_DETAILS"));
                }

                break;

            // An empty or absent result clears the description, and initRequestData then refuses
            // the form until it is filled again.
            case RESULT_DETAILED_DESCRIPTION:
                if (data != null) {
                    String result = data.getStringExtra("CONTENT_RESULT");
                    if (!TextUtils.isEmpty(result)) {
                        addActivityRequest.setActivityDescription(result);
                        detailedDescription.setBackContentText(getRString(R.string.full));
                    } else {
                        detailedDescription.setBackContentText("");
                        addActivityRequest.setActivityDescription("");

                    }
                } else {
                    addActivityRequest.setActivityDescription("");
                    detailedDescription.setBackContentText("");
                }

                break;
            // The attention notes are optional. An empty result stores "" and puts the placeholder
            // back instead of "full".
            case RESULT_MATTERS_NEEDING_ATTENTION:
                if (data != null) {
                    String result = data.getStringExtra("CONTENT_RESULT");
                    if (!TextUtils.isEmpty(result)) {
                        mattersNeedingAttention.setBackContentText(getRString(R.string.full));
                        addActivityRequest.setActivityAttention(result);
                    } else {
                        mattersNeedingAttention.setBackContentText(getResources().getString(R
                                .string.choose_fill_in));
                        addActivityRequest.setActivityAttention("");

                    }
                } else {
                    mattersNeedingAttention.setBackContentText(getResources().getString(R
                            .string.choose_fill_in));
                    addActivityRequest.setActivityAttention("");

                }
                break;
            // The extension screen returns the whole request, possibly changed, which replaces the
            // form. The views are not refreshed from it here.
            case RESULT_EXTENSION:
                if (data != null) {
                    addActivityRequest = (AddActivityRequest) data.getSerializableExtra("RESULT_ADD_ACTIVITY");
                }

                break;

            case RESUT_COSTOM_FORM:
                if (data != null) {
                    addActivityRequest.setWordJson(data.getStringExtra("FROM_DATA"));
                }

                break;
            // An empty result clears the label ids and the count text; otherwise the count is the
            // number of comma-separated ids.
            case RESUT_LABEL_ID:
                if (data != null) {
                    if (TextUtils.isEmpty(data.getStringExtra("LABEL_IDS")
                    )) {
                        addActivityRequest.setTypeIds("");
                        actionTab.setBackContentText("");
                    } else {
                        addActivityRequest.setTypeIds(data.getStringExtra("LABEL_IDS"));
                        actionTab.setBackContentText("已选{count}个标签"
                                .replace("{count}", String.valueOf(addActivityRequest.getTypeIds().split(",").length)));
                    }

                }
                break;
            case RESUT_ONLINE_ACTIVITY_WEBSITE:
                if (data != null) {
                    addActivityRequest.setOnlineAddress(data.getStringExtra("RESULT_TEXT"));
                    onlineActivityWebsiteText.setBackContentText(data.getStringExtra("RESULT_TEXT"));
                }
                break;
        }
    }

    /**
     * Decodes the full-size image at a file path through the content resolver; an unreadable file
     * throws IOException.
     */
    private Bitmap getBitmapFromUri(String uri) throws IOException {
        Uri uri1 = Uri.fromFile(new File(uri));
        Bitmap image = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri1);
        return image;
    }


    /**
     * Writes the bitmap as JPEG over the fixed cover cache file. The path is returned even when
     * writing threw, because the IOException is only printed.
     */
    private File saveBitmapFile(Bitmap bitmap) {
        File destination = Storage.Private.External.Cache.activityCoverImageSrc().get();
        try {
            BitmapWriter.jpg(bitmap).target(new FileOutputStream(destination)).write();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return destination;
    }

    /**
     * Drops a whole insertion when it contains any character in the listed surrogate-pair or
     * symbol ranges. Returning "" discards the entire typed or pasted chunk, so pasting a line
     * with one such character inserts nothing. Returning null keeps the input.
     */
    private final InputFilter inputFilter = new InputFilter() {
        final Pattern pattern = Pattern.compile("[\\ud83c\\udc00-\\ud83c\\udfff]|[\\ud83d\\udc00-\\ud83d\\udfff]|[\\u2600-\\u27ff]");

        @Override
        public CharSequence filter(CharSequence charSequence, int start, int end, Spanned
                spanned, int dstart, int dend) {
            Matcher matcher1 = pattern.matcher(charSequence);
            return matcher1.find() ? "" : null;
        }
    };


    /**
     * Checks the form in a fixed order. Each failure shows a message and returns false, and a
     * malformed stored time throws ParseException to the caller. Title and join limit are written
     * to the request before the later checks, so a failed check still leaves them updated. The
     * times are compared as milliseconds, for example a start at 10:00 with an end at 09:00 fails
     * because startT >= endT.
     */
    public boolean initRequestData() throws ParseException {
        if (acName.getText().toString().length() == 0) {
            ToastUtile.showText(this, "请填写活动名称");
            return false;
        }

        addActivityRequest.setActivityName(acName.getText().toString());


        if (personNumEdit.getText().toString().length() != 0)
            addActivityRequest
                    .setJoinLimitNum(Integer.parseInt(personNumEdit.getText().toString()));
        else
            addActivityRequest
                    .setJoinLimitNum(1000000);

        if (enrolmentUnit.getBackContentText().length() == 0) {
            ToastUtile.showText(this, "请选择发布单位");
            return false;
        }

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long startT, endT;

        if (addActivityRequest.getStartTime() == null || addActivityRequest.getStartTime().length() == 0) {
            ToastUtile.showText(this, "请选择活动开始时间");
            return false;
        } else {
            Date startTime = simpleDateFormat.parse(addActivityRequest.getStartTime());
            startT = startTime.getTime();
        }

        if (addActivityRequest.getEndTime() == null || addActivityRequest.getEndTime().length() == 0) {
            ToastUtile.showText(this, "请选择活动结束时间");
            return false;
        } else {
            Date startTime = simpleDateFormat.parse(addActivityRequest.getEndTime());
            endT = startTime.getTime();
        }


        if (startT >= endT) {
            ToastUtile.showText(this, "活动开始时间不能大于活动结束时间");
            return false;
        }


        // Either a remote or stored image URL, or a newly chosen cover file, meets the cover
        // requirement.
        if (!TextUtils.isEmpty(addActivityRequest.getImageUrl()) || addActivityRequest.getCoverFile() != null) {

        } else {
            ToastUtile.showText(this, "请选择活动宣传照");
            return false;
        }

        if (signUpType.getBackContentText().length() == 0) {
            ToastUtile.showText(this, "请选择报名类别");
            return false;
        }


        // Online needs a website. An enabled address row needs text. When the row is disabled, the
        // address is taken from the school at mySchoolIndex.
        if (addActivityRequest.getIsOnlineActivity() == 1) {
            if (TextUtils.isEmpty(addActivityRequest.getOnlineAddress())) {
                ToastUtile.showText(this, "请输入线上网址");
                return false;
            }
        } else if (activityAddress.isEnabled()) {
            if (activityAddress.getBackContentText().length() == 0) {
                ToastUtile.showText(this, "请选择活动地址");
                return false;
            }
        } else {
            activityAddress.setBackContentText("");
            addActivityRequest
                    .setActivityAddressLatitude(mySchools.get(mySchoolIndex).getDimensions());
            addActivityRequest
                    .setActivityAddressLongitude(mySchools.get(mySchoolIndex).getLongitude());
            addActivityRequest
                    .setActivityAddress(mySchools.get(mySchoolIndex).getSchoolAddress());
        }

        if (contactPhoneEdit.getText().toString().length() == 0) {
            ToastUtile.showText(this, "请填写联系电话");
            return false;
        } else {
            // Accepted if either the mobile or the landline pattern matches the whole text.
            if (!checkCellphone(contactPhoneEdit.getText().toString()) && !checkTelephone(contactPhoneEdit.getText().toString())) {
                ToastUtile.showText(this, "请填写正确的电话号");
                return false;
            }
        }

        addActivityRequest.setActivityMobile(contactPhoneEdit.getText().toString());


        long endRT, beginRT;

        if (TextUtils.isEmpty(addActivityRequest.getJoinEndTime())) {
            ToastUtile.showText(this, "请选择报名截止时间");
            return false;
        } else {
            Date startTime = simpleDateFormat.parse(addActivityRequest.getJoinEndTime());
            endRT = startTime.getTime();
        }

        // The sign-up start is optional. When set, it must not be later than the activity end and
        // must be strictly before the deadline, so equal start and deadline are refused.
        if (!TextUtils.isEmpty(addActivityRequest.getJoinStartTime())) {
            Date startTime = simpleDateFormat.parse(addActivityRequest.getJoinStartTime());
            beginRT = startTime.getTime();
            if (beginRT > endT) {
                ToastUtile.showText(this, "报名开始时间不能大于活动结束时间");
                return false;
            }

            if (endRT <= beginRT) {
                ToastUtile.showText(this, "截止报名时间不能小于报名开始时间");
                return false;
            }

        }


        if (!agreementSelectorCheckApply.isChecked()) {
            ToastUtile.showText(this, "请同意《小童园丁版内容发布管理协议》");
            return false;
        }


        // The deadline may equal the activity end but not go past it.
        if (endRT > endT) {
            ToastUtile.showText(this, "报名截止时间不能大于活动结束时间");
            return false;
        }

        // Start, end and deadline must each be strictly later than the current time.
        if (startT <= System.currentTimeMillis()) {
            ToastUtile.showText(this, "活动开始时间不能小于当前时间");
            return false;
        }

        if (endT <= System.currentTimeMillis()) {
            ToastUtile.showText(this, "活动结束时间不能小于当前时间");
            return false;
        }

        if (endRT <= System.currentTimeMillis()) {
            ToastUtile.showText(this, "截止报名时间不能小于当前时间");
            return false;
        }

        if (TextUtils.isEmpty(addActivityRequest.getActivityDescription())) {
            ToastUtile.showText(this, "请填写详情描述");
            return false;
        }

        addActivityRequest.setIsShareScheme(iAgreePeopleShare.isChecked());

        return true;
    }

    /**
     * 判断字符串是否是手机号
     */
    public static boolean checkCellphone(String cellphone) {
        Pattern p = Pattern.compile("^((13[0-9])|(14[5|7])|(15([0-3]|[5-9]))|(18[0,5-9]))\\d{8}$");
        Matcher m = p.matcher(cellphone);
        return m.matches();
    }


    /**
     * Matches a whole string in one of three forms. The first is a mobile number with an optional
     * leading 0. The second is 400 or 800 followed by 7 to 10 digits or dashes. The third is a
     * landline: an optional 3- or 4-digit area code with an optional dash or space, then 7 or 8
     * digits, then an optional 1- to 4-digit extension after dashes, spaces or 转.
     */
    public static boolean checkTelephone(String telephone) {
        Pattern pattern = Pattern.compile("^(0?(13[0-9]|15[012356789]|17[013678]|18[0-9]|14[57])[0-9]{8})|" +
                "(400|800)([0-9\\\\-]{7,10})|(([0-9]{4}|[0-9]{3})(-| )?)?([0-9]{7,8})((-| |转)*([0-9]{1,4}))?$");
        Matcher matcher = pattern.matcher(telephone);
        return matcher.matches();
    }


    @Optional
    @OnClick({R.id.img_back, 2131297942, R.id.action_begin_time_text, R.id.action_end_time_text, R.id.sign_up_type,
            2131297150, R.id.registration_form_settings, 2131297816, 2131298696, R.id.activity_address, 2131296604,
            2131299767, 2131297486, 2131299394, 2131296608, 2131297944, 2131299766, 2131298694, 2131297338,
            2131298613, 2131297027, R.id.next_go, 2131296324, 2131299069, 2131296409, R.id.template_btn,
            R.id.online_activity_website_text, R.id.service_help_btn})
    public void onViewClicked(View view) {
        OperateUmengStatistics.uMengClickEvent(this, view.getId());
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;

            case R.id.action_begin_time_text:
                beginTimeDialog.show();
                break;
            case R.id.action_end_time_text:
                endTimeDialog.show();
                break;
            case R.id.signup_begin_time_text:
                signUpBeginTimeDialog.show();
                break;
            case R.id.signup_end_time_text:
                signUpEndTimeDialog.show();
                break;
            case R.id.detailed_description:
                RichTextActivity.startActivityForResult(this, addActivityRequest.getActivityDescription(),
                        RESULT_DETAILED_DESCRIPTION, "活动_富文本编辑器_新");
                break;
            case R.id.matters_needing_attention:
                RichTextActivity.startActivityForResult(this, addActivityRequest.getActivityAttention(),
                        RESULT_MATTERS_NEEDING_ATTENTION, "活动_富文本编辑器_新");

                break;
            case R.id.sign_up_type:
                signUpTypeDialog.show();
                break;

            case R.id.activity_address:
                if (activityAddress.isEnabled()) {
                    PublishMapActivity.startActivityForResult(this, addActivityRequest
                            .getActivityAddress(), addActivityRequest.getActivityAddressLongitude(), addActivityRequest
                            .getActivityAddressLatitude(), RESULT_PUBLISH_MAP, "活动_发布_地图");
                } else
                    ToastUtile.showText(this, "线上活动不可以选择活动位置");
                break;
            case R.id.choose_photo:
                phoneDialog.show();
                break;
            // Closes this screen before opening the template chooser, so returning does not come
            // back to this form.
            case R.id.template_btn:
                finish();
                ActionTakeYouAllActivity.startActivity(this, 1);
                break;
            case R.id.age_limit:
                ageLimitDialog.show();
                break;
            case R.id.img_more:
            case R.id.img_more_tow:
                MobclickAgent.onEvent(this, "二维码扫描页");
                QrCodeScanningActivity.startActivityForResult(this, RESULT_QRCODE);

                break;
            case R.id.enrolment_unit:
                if (enrolmentDialog != null)
                    enrolmentDialog.show();
                break;
            case R.id.registration_form_settings:
                RegistrationFormActivity.startActivity(this, RESUT_COSTOM_FORM, addActivityRequest.getWordJson());
                break;
            case R.id.more_settings_btn:
            case R.id.more_settings_text:
                if (moreSettingsBody.getVisibility() == View.VISIBLE) {
                    moreSettingsImg.setImageResource(R.drawable.ic_more_settings_down);
                    moreSettingsBody.setVisibility(View.GONE);
                } else {
                    moreSettingsImg.setImageResource(R.drawable.ic_more_settings_up);
                    moreSettingsBody.setVisibility(View.VISIBLE);
                }
                break;

            // Status 2 goes straight to the extension step without saving to the server; any other
            // status first uploads and saves through nextNetGo. A ParseException from a malformed
            // time is only printed.
            case R.id.next_go:
                try {
                    if (initRequestData()) {
                        if (addActivityRequest.getActivityStatus() == 2) {
                            nextPageGo();
                        } else {
                            nextNetGo();


                        }
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.release_management_protocol:
                MultipurposeWebActivity.startActivity(PublishCampaignActivity.this)
                        .openDrabeDexContentAgreement();
                break;
            case R.id.service_help_btn:
                WebActivitySettings webActivitySettings = new WebActivitySettings();
                webActivitySettings.setTitleText("联系客服");
                MultipurposeWebActivity.startActivity(PublishCampaignActivity.this)
                        .openNewPage(BaseUrls.CONTACT_CUSTOMER_SERVICE, webActivitySettings);
                break;

            case R.id.online_activity_website_text:
                WebsiteEditActivity.startActivityForResult(this, RESUT_ONLINE_ACTIVITY_WEBSITE,
                        addActivityRequest.getOnlineAddress());
                break;
            case R.id.action_tab:
                LabelChooseActivity.startActivity(this, addActivityRequest.getTypeIds(), RESUT_LABEL_ID);
                break;
        }

        if (addActivityRequest.getActivityStatus() != 1 && addActivityRequest.getActivityStatus() !=
                2 && !addActivityRequest
                .isUpdate() && view.getId() != R.id.next_go) {
            reverseMapping();
            saveLocalActionData(addActivityRequest);
        }


    }


    /**
     * A new activity always uploads coverFile and sends the returned URL as activityImg in
     * addActivity. An update uploads only when a new cover was chosen and stores the URL in
     * imageUrl; otherwise it keeps the existing imageUrl. Upload failure shows a message. The save
     * results come back through the response events below.
     */
    public void nextNetGo() {
        if (!addActivityRequest.isUpdate()) {
            NetController.imgUploadDialog(this, addActivityRequest.getCoverFile(), new NetLocalInterface<ImgUploadResponse>() {
                @Override
                public void netSuccess(ImgUploadResponse response) {
                    addActivityRequest.setActivityImg(response.getData());
                    NetController.addActivity(PublishCampaignActivity.this, addActivityRequest);
                }

                @Override
                public void netError(RequestErrorBean requestErrorBean) {
                    ToastUtile.showText(PublishCampaignActivity.this, "图片上传失败！");

                }
            });

        } else {
            if (addActivityRequest.getCoverFile() != null) {
                NetController.imgUploadDialog(this, addActivityRequest.getCoverFile(), new NetLocalInterface<ImgUploadResponse>() {
                    @Override
                    public void netSuccess(ImgUploadResponse response) {
                        addActivityRequest.setImageUrl(response.getData());
                        NetController.updateActivity(PublishCampaignActivity.this, addActivityRequest);
                    }

                    @Override
                    public void netError(RequestErrorBean requestErrorBean) {
                        ToastUtile.showText(PublishCampaignActivity.this, "图片上传失败！");

                    }
                });
            } else {
                NetController.updateActivity(this, addActivityRequest);

            }
        }
    }

    @Override
    protected void netError(RequestErrorBean requestError) {

    }

    @Override
    protected int pageId() {
        return 120;
    }

    /**
     * Priority 1 runs before default subscribers, and cancelling delivery at the end keeps the
     * response from reaching any lower-priority one. With activitySign 5, the screen either just
     * confirms (status 2) or opens the published page for the new id, then posts completion and
     * closes. Otherwise the new id is kept and update is set to true, so a second submit updates
     * instead of adding a duplicate.
     */
    @Subscribe(priority = 1)
    public void onEvent(addActivityResponse response) {
        if (response.getCode() == 200) {
            if (addActivityRequest.getActivitySign() != null && addActivityRequest.getActivitySign() == 5) {
                int beforeLookId = response.getData().getActivityId();
                if (addActivityRequest.getActivityStatus() == 2) {
                    EventBus.getDefault().post(new PublishCompleteEvent());
                    ToastUtile.showText(this, "修改成功");
                    finish();
                } else {
                    MultipurposeWebActivity.startActivity(this)
                            .openActivityPublishFine(beforeLookId);
                    EventBus.getDefault().post(new PublishCompleteEvent());
                    finish();
                }
            } else {
                addActivityRequest.setId(response.getData().getActivityId());
                addActivityRequest.setUpdate(true);
                onNetNextGoComplete();

            }
        } else {
            ToastUtile.showText(this, response.getMsg());
            // Re-enables the guarded submit in activitySignHandle so the user can retry after a
            // failed save.
            isNextGoClicking = false;
        }
        EventBus.getDefault().cancelEventDelivery(response);
    }


    /**
     * Mirrors the add handler for updates; the saved request already has its id, so none is copied
     * back.
     */
    @Subscribe(priority = 1)
    public void onEvent(UpdateActivityResponse updateActivityResponse) {
        if (updateActivityResponse.getCode() == 200) {
            if (addActivityRequest.getActivitySign() != null && addActivityRequest.getActivitySign() == 5) {
                int beforeLookId = updateActivityResponse.getData().getActivityId();
                if (addActivityRequest.getActivityStatus() == 2) {
                    EventBus.getDefault().post(new PublishCompleteEvent());
                    ToastUtile.showText(this, "修改成功");
                    finish();
                } else {
                    MultipurposeWebActivity.startActivity(this)
                            .openActivityPublishFine(beforeLookId);
                    EventBus.getDefault().post(new PublishCompleteEvent());
                    finish();
                }
            } else onNetNextGoComplete();

        } else {
            ToastUtile.showText(this, updateActivityResponse.getMsg());
            isNextGoClicking = false;
        }

        EventBus.getDefault().cancelEventDelivery(updateActivityResponse);

    }

    /**
     * Clears the stored draft only for a form with no server id passed in, then moves to the
     * extension step and tells listeners that activity data changed.
     */
    private void onNetNextGoComplete() {
        if (activityId == -1) {
            clearLocalActionData();
        }
        nextPageGo();
        EventBus.getDefault().post(new ActionDataUpdateEvent());
    }

    /**
     * Fills an empty label list with "0" and works out the duration in whole days, rounded up. A
     * start at 10:00 and an end at 09:00 two days later give 47/24 ≈ 1.96, which becomes 2. If
     * parsing throws, the unparsed values stay 0.
     */
    public void nextPageGo() {
        if (TextUtils.isEmpty(addActivityRequest.getTypeIds())) {
            addActivityRequest.setTypeIds("0");
        }


        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long startT = 0, endT = 0;

        try {

            Date startTime = simpleDateFormat.parse(addActivityRequest
                    .getStartTime());
            startT = startTime.getTime();

            Date endTime = simpleDateFormat.parse(addActivityRequest
                    .getEndTime());

            endT = endTime.getTime();

        } catch (ParseException e) {
            e.printStackTrace();
        }

        int days = (int) Math.ceil(endT / 1d / 86400000 - startT / 1d / 86400000);

        ExtensionActivity.startActivityForResult(this, RESULT_EXTENSION, days, addActivityRequest,
                "活动_发布_活动费用推广");
    }


    /**
     * Ignored unless a city is present. The fix fills the activity address only when that row is
     * still empty, so an address the user picked is never overwritten. The device position is
     * always stored in the separate latitude, longitude and address fields. Location stops after
     * this first callback either way.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation.getCity() != null && aMapLocation.getCity().length() != 0) {
            if (TextUtils.isEmpty(activityAddress.getBackContentText())) {
                activityAddress.setBackContentText(aMapLocation.getAddress());
                addActivityRequest
                        .setActivityAddressLatitude(aMapLocation.getLatitude());

                addActivityRequest
                        .setActivityAddressLongitude(aMapLocation.getLongitude());

                addActivityRequest
                        .setActivityAddress(aMapLocation.getAddress());
            }


            addActivityRequest
                    .setLatitude(aMapLocation.getLatitude());

            addActivityRequest
                    .setLongitude(aMapLocation.getLongitude());

            addActivityRequest
                    .setAddress(aMapLocation.getAddress());
        }
        mLocationClient.stopLocation();
    }

    /**
     * Copies view state into the request before it is stored as a draft. The id is set to -1 so a
     * restored draft is treated as unsaved. A chosen cover file's path moves into imageUrl, which
     * updateFormat later reads as a local file.
     */
    public void reverseMapping() {
        addActivityRequest.setId(-1);
        if (addActivityRequest.getCoverFile() != null)
            addActivityRequest.setImageUrl(addActivityRequest.getCoverFile().getPath());
        if (!TextUtils.isEmpty(personNumEdit.getText().toString()))
            addActivityRequest.setJoinLimitNum(Integer.parseInt(personNumEdit.getText().toString()));

        addActivityRequest.setActivityName(acName.getText().toString());

        addActivityRequest.setIsShareScheme(iAgreePeopleShare.isChecked());
    }


    /**
     * Stores the draft unless the form is in status 2 or is an update of an existing activity;
     * leaving always goes ahead.
     */
    @Override
    public void onBackPressed() {
        reverseMapping();
        if (addActivityRequest.getActivityStatus() != 2 && !addActivityRequest.isUpdate()) {
            saveLocalActionData(addActivityRequest);
        }
        super.onBackPressed();
    }


    /**
     * activitySign 5 locks the title and age and hides the address. It fills the address text with
     * "__" so the address check in initRequestData passes. It also puts its own listener on the
     * next button, so the bound handler and its analytics no longer run for that button.
     * activitySign 3 locks only the title and age.
     */
    private void activitySignHandle(AddActivityRequest addActivityRequest) {

        if (addActivityRequest.getActivitySign() != null && addActivityRequest.getActivitySign() == 5) {
            acName.setEnabled(false);
            ageLimit.setEnabled(false);
            ageLimit.setOnClickListener(null);

            titleTipText.setVisibility(View.GONE);
            activityAddress.setVisibility(View.GONE);
            activityAddress.setBackContentText("__");
            addressLine.setVisibility(View.GONE);

            //点击下一步发布
            nextGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        if (initRequestData()) {
                            // Ignores repeat taps while a save is in progress. The flag is cleared
                            // only on failures; success closes the screen or moves on.
                            if (isNextGoClicking) {
                                ToastUtile.showText(PublishCampaignActivity.this, "数据上传中请稍候");
                                return;
                            }
                            isNextGoClicking = true;
                            // Status 2 uploads a new cover if one was chosen, then hands the data
                            // to the web page through updateSaveLocal without a server save.
                            if (addActivityRequest.getActivityStatus() == 2) {
                                if (addActivityRequest.getCoverFile() != null) {
                                    NetController.imgUploadDialog(PublishCampaignActivity.this, addActivityRequest.getCoverFile(), new NetLocalInterface<ImgUploadResponse>() {
                                        @Override
                                        public void netSuccess(ImgUploadResponse response) {
                                            addActivityRequest.setImageUrl(response.getData());
                                            updateSaveLocal();

                                        }

                                        @Override
                                        public void netError(RequestErrorBean requestErrorBean) {
                                            ToastUtile.showText(PublishCampaignActivity.this, "图片上传失败！");
                                            isNextGoClicking = false;
                                        }
                                    });
                                } else {
                                    PublishCampaignActivity.this.updateSaveLocal();
                                }


                            } else {
                                if (addActivityRequest.getCoverFile() != null) {
                                    NetController.imgUploadDialog(PublishCampaignActivity.this, addActivityRequest.getCoverFile(), new NetLocalInterface<ImgUploadResponse>() {
                                        @Override
                                        public void netSuccess(ImgUploadResponse response) {
                                            addActivityRequest.setImageUrl(response.getData());
                                            // An unpublished activity is added anew with
                                            // activityImg set from the uploaded URL; any other
                                            // activity is updated.
                                            if (getIntent().getBooleanExtra(UN_PUBLISH, false)) {
                                                addActivityRequest.setActivityImg(addActivityRequest.getImageUrl());
                                                NetController.addActivity(PublishCampaignActivity.this, addActivityRequest);
                                            } else {
                                                NetController.updateActivity(PublishCampaignActivity.this, addActivityRequest);
                                            }
                                        }

                                        @Override
                                        public void netError(RequestErrorBean requestErrorBean) {
                                            ToastUtile.showText(PublishCampaignActivity.this, "图片上传失败！");
                                            isNextGoClicking = false;
                                        }
                                    });
                                } else {
                                    if (getIntent().getBooleanExtra(UN_PUBLISH, false)) {
                                        addActivityRequest.setActivityImg(addActivityRequest.getImageUrl());
                                        NetController.addActivity(PublishCampaignActivity.this, addActivityRequest);
                                    } else {
                                        NetController.updateActivity(PublishCampaignActivity.this, addActivityRequest);
                                    }

                                }

                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        if (addActivityRequest.getActivitySign() != null && addActivityRequest.getActivitySign() == 3) {
            acName.setEnabled(false);
            ageLimit.setEnabled(false);
            ageLimit.setOnClickListener(null);
        }


    }

    private boolean isNextGoClicking = false;

    /**
     * Bundles the request with an empty insurance and an empty coupon into JSON for the web page.
     * The URL placeholders are filled with status 1, state 3, the stored user id and the request
     * id, and 0 for every other field. The screen closes right after starting the page.
     */
    public void updateSaveLocal() {
        LocalPublishActionEntity localPublishActionEntity = new LocalPublishActionEntity(addActivityRequest,
                new InsuranceEntity(), new QueryAllInsuranceResponse.DataBean.CouponsVoBean());
        WebActivitySettings wbSettings = new WebActivitySettings();
        wbSettings.setSaveData(new Gson().toJson(localPublishActionEntity));
        Intent intent = new Intent(this, MultipurposeWebActivity.class);
        intent.putExtra("URL", BaseUrls.WEB_ACTIVITY_H5
                .replace("{status}", String.valueOf(1))
                .replace("{state}", String.valueOf(3))
                .replace("{userId}", String.valueOf(MySPreferences.getLong("userId")))
                .replace("{lookId}", String.valueOf(0))
                .replace("{activityId}", String.valueOf(addActivityRequest.getId()))
                .replace("{baskId}", String.valueOf(0))
                .replace("{activitId}", String.valueOf(0))
                .replace("{share}", String.valueOf(0))
                .replace("{explain}", String.valueOf(0)));
        intent.putExtra("WEB_ACTIVITY_SETTINGS", wbSettings);
        startActivityForResult(intent, 65531);
        finish();
    }

    /**
     * Requests with activitySign 3 or 5 are never stored. Otherwise the request replaces the
     * single draft kept under ACTION_DATA.
     */
    private void saveLocalActionData(AddActivityRequest request) {
        if (request.getActivitySign() != null && (request.getActivitySign() == 3 || request.getActivitySign() == 5)) {
            return;
        }
        MySPreferences.setStringData(ACTION_DATA, new Gson().toJson(request));
    }

    /**
     * An empty string counts as "no draft" in localActionExistence.
     */
    private void clearLocalActionData() {
        MySPreferences.setStringData(ACTION_DATA, "");
    }

    /**
     * Restores the draft through Gson, without the view resets that createNewActivity does.
     * updateFormat, called next by newPublishInstance, brings the views in line.
     */
    private AddActivityRequest getLocalActionData() {
        if (!localActionExistence()) {
            return createNewActivity();
        } else {
            String actionJson = MySPreferences.getStringData(ACTION_DATA);
            Gson gson = new Gson();
            AddActivityRequest activityRequest = gson.fromJson(actionJson, AddActivityRequest.class);
            return activityRequest;
        }
    }

    private boolean localActionExistence() {
        return !TextUtils.isEmpty(MySPreferences.getStringData(ACTION_DATA));
    }

    /**
     * Preferences key of the one stored draft that save, clear and restore all use.
     */
    protected String ACTION_DATA = "ACTION_DATA";

}
