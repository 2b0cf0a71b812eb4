/*
 * Shows the sign-up management screen for one event (called an activity in the code), identified
 * by the integer id passed in the launching intent. initView sends three requests: sign-up
 * details, weekly analysis and map analysis. The matching onEvent handlers fill the counters, the
 * chart fragment, the collapsible sign-up list and the AMap markers. They also cache the details
 * and map responses in fields that later clicks depend on. A more-menu built from the details
 * response dispatches through onClick(int) to sharing, poster, edit, refund, export and cancel
 * flows, and the distance menu re-filters the map through onClick(int, String).
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.campaign.adapter.SignupManagerAdapter;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.entity.DistanceScanMapDetailEntity;
import com.drabedex.app.teacher.campaign.bean.event.PublishCompleteEvent;
import com.drabedex.app.teacher.campaign.bean.response.AnalysisByWeekResponse;
import com.drabedex.app.teacher.campaign.bean.response.AnalysisMapResponse;
import com.drabedex.app.teacher.campaign.bean.response.CancelActivityResponse;
import com.drabedex.app.teacher.campaign.bean.response.ClickCancelRespnse;
import com.drabedex.app.teacher.campaign.bean.response.FindSignDetailsResponse;
import com.drabedex.app.teacher.campaign.bean.response.GetExcelUrlResponse;
import com.drabedex.app.teacher.campaign.bean.response.QueryActivitAnalysisResponse;
import com.drabedex.app.teacher.campaign.dialog.DistanceMenuDialog;
import com.drabedex.app.teacher.campaign.dialog.ExportDialog;
import com.drabedex.app.teacher.campaign.dialog.MoreMenuDialog;
import com.drabedex.app.teacher.campaign.dialog.PromptDialog;
import com.drabedex.app.teacher.campaign.dialog.ReminderDialog;
import com.drabedex.app.teacher.campaign.fragment.EChartWebFragment;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.campaign.widget.GaoDeMapMarket;
import com.drabedex.app.teacher.campaign.widget.MapContainer;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.AiPublishActionActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.SharingPromotionActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.LivingExperienceClassActivity;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * This object is passed as the listener to the more menu, the distance menu and the reminder
 * dialog, and its three onClick overloads receive their callbacks. The distance filter index lives
 * in the static AnalysisDetailsActivity.selectIndexMapC, so it is shared with that screen.
 */
public class SignUpManagerActivity extends BasicKActivity implements MoreMenuDialog.OnMenuItemClick, View.OnClickListener, DistanceMenuDialog.OnMenuItemClick {

    /**
     * Intent extra keys written by startActivity and read back through getIntent() wherever
     * needed; an absent id reads as 0 and absent flags as false.
     */
    private static final String ACTIVITY_ID = "ACTIVITY_ID";
    private static final String IS_WFB = "IS_WFB";
    private static final String IS_ART_COMPETITION = "IS_ART_COMPETITION";
    /**
     * Request code for the full-screen map screen; onActivityResult reads the returned camera
     * position only for this code.
     */
    private final int MAP_REUSTAL = 181;
    @BindView(2131300154)
    TextView titleName;
    @BindView(R.id.map_body)
    MapView mapBody;
    @BindView(R.id.map_title_text)
    TextView mapTitleText;
    @BindView(R.id.map_menu_text)
    TextView map_menu_text;
    @BindView(2131299635)
    ScrollView scrollView;
    @BindView(R.id.back_img)
    ImageView backImg;
    @BindView(R.id.title_blue_text)
    TextView titleBlueText;
    @BindView(R.id.titile_menu_more)
    ImageView titileMenuMore;
    @BindView(R.id.check_inspect)
    TextView checkInspect;
    @BindView(R.id.money_text)
    TextView moneyText;
    @BindView(R.id.person_num)
    TextView personNum;
    @BindView(R.id.browsing_volume_day_text)
    TextView browsingVolumeDayText;
    @BindView(R.id.browsing_volume_day)
    TextView browsing_volume_day;
    @BindView(R.id.registration_volume_day_text)
    TextView registration_volume_day_text;
    @BindView(R.id.registration_volume_day)
    TextView registration_volume_day;
    @BindView(R.id.registration_volume_number_day_text)
    TextView registrationVolumeNumberDayText;
    @BindView(R.id.registration_volume_number_day)
    TextView registration_volume_number_day;
    @BindView(R.id.day_share_day_text)
    TextView day_share_day_text;
    @BindView(R.id.day_share_day)
    TextView day_share_day;
    @BindView(R.id.signup_list)
    RecyclerView signupList;
    @BindView(R.id.all_analysis)
    TextView allAnalysis;
    @BindView(R.id.more_settings_btn)
    AutoRelativeLayout moreSettingsBtn;
    @BindView(R.id.full_screen_btn)
    ImageView fullScreenBtn;
    @BindView(R.id.more_settings_img)
    ImageView moreSettingsImg;
    @BindView(R.id.more_settings_text)
    TextView moreSettingsText;
    @BindView(R.id.looking_analysis)
    TextView lookingAnalysis;
    @BindView(R.id.come_out_text)
    TextView comeOutText;
    @BindView(R.id.re_em_text)
    TextView reEmText;
    @BindView(R.id.map_container)
    MapContainer mapContainer;
    @BindView(R.id.center_line)
    View centerLine;

    /**
     * Holds either the whole join list or only its first six entries; hiddShowList decides which,
     * and the more-settings click works out the current state from its size.
     */
    private SignupManagerAdapter signupManagerAdapter;

    private ExportDialog exportDialog;

    /**
     * Built with this activity as its click listener, so its confirm button lands in
     * onClick(View); it also stores the activity id used by both cancel requests.
     */
    private ReminderDialog reminderDialog;

    private DistanceMenuDialog menuDialog;

    /**
     * Stays null until the first successful details response builds it, which is why the
     * title-menu click checks for null.
     */
    private MoreMenuDialog moreMenuDialog;

    private AMap aMap;
    /**
     * Camera state returned by the full-screen map; the distance-menu callback restores it
     * whenever it is called with index -1.
     */
    private CameraPosition cameraPosition;

    private EChartWebFragment eChartWebFragment;

    private GaoDeMapMarket gaoDeMapMarket;

    /**
     * Last successful sign-up details, null until one arrives; the list, the more menu, export,
     * sharing and the analysis link all read it.
     */
    private FindSignDetailsResponse response;

    /**
     * Set only when a map analysis response succeeds with non-null data; the full-screen button
     * and the distance redraw do nothing while it is null.
     */
    private AnalysisMapResponse analysisMapResponse;

    @Override
    protected int pageId() {
        return 127;
    }

    @Override
    protected void netError(RequestErrorBean requestErrorBean) {

    }

    /**
     * @param activity
     * @param activityId 活动id
     * @param isWfb      是否为自己的活动
     * @param eventId    umeng的做统计用的
     */
    public static void startActivity(Context activity, int activityId, boolean isArtCompetition, boolean isWfb, String eventId) {
        // Logs the analytics event before launching; FLAG_ACTIVITY_NEW_TASK allows a Context that
        // is not an Activity to start this screen.
        MobclickAgent.onEvent(activity, eventId);
        Intent intent = new Intent(activity, SignUpManagerActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(ACTIVITY_ID, activityId);
        intent.putExtra(IS_WFB, isWfb);
        intent.putExtra(IS_ART_COMPETITION, isArtCompetition);
        activity.startActivity(intent);

    }

    /**
     * Convenience overload that passes false for the flag that hides ticket checking and the more
     * menu.
     */
    public static void startActivity(Context activity, int activityId, boolean isArtCompetition, String eventId) {
        startActivity(activity, activityId, isArtCompetition, false, eventId);
    }

    /**
     * 获取资源文件layout的ID
     *
     * @return 资源文件ID
     */
    @Override
    protected int layout() {
        return R.layout.activity_signup_manager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 初始化控件，设置监听
     *
     * @param savedInstanceState 上一个数据
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        statusBarMode(true);
        exportDialog = new ExportDialog(this);
        reminderDialog = new ReminderDialog(this, 1, this);
        // Starts empty; rows arrive with the details response.
        signupManagerAdapter = new SignupManagerAdapter(new ArrayList(), this);
        signupList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        signupList.setAdapter(signupManagerAdapter);
        // Nested scrolling is off so the list moves with the outer ScrollView instead of scrolling
        // on its own.
        signupList.setNestedScrollingEnabled(false);
        // The three requests go out together and each response type has its own onEvent handler
        // below, so the screen fills in whatever order they return.
        NetController.findSignDetails(this, getIntent().getIntExtra(ACTIVITY_ID, 0));
        NetController.analysisByWeek(this, getIntent().getIntExtra(ACTIVITY_ID, 0));
        NetController.analysisMap(this, getIntent().getIntExtra(ACTIVITY_ID, 0), 0);

        // The chart is a fragment declared in the layout, so it is looked up rather than added;
        // both analysis handlers push their series into it.
        eChartWebFragment = ((EChartWebFragment) getSupportFragmentManager().findFragmentById(R.id.echart_per));
        // Sets the captions of the four counters that the analysis handlers fill.
        browsingVolumeDayText.setText("\u4e00\u5468\u6d4f\u89c8\u91cf");
        registrationVolumeNumberDayText.setText("\u4e00\u5468\u6d4f\u89c8\u4eba\u6570");
        registration_volume_day_text.setText("\u4e00\u5468\u62a5\u540d\u91cf");
        day_share_day_text.setText("\u4e00\u5468\u5206\u4eab\u91cf");

        // With the flag set, ticket checking and the more menu are hidden and the export text is
        // shown, so export is reached from that text. Otherwise the export text is hidden and
        // export goes through the more menu.
        if (getIntent().getBooleanExtra(IS_WFB, false)) {
            checkInspect.setVisibility(View.GONE);
            titileMenuMore.setVisibility(View.GONE);
            comeOutText.setText("导出报名列表");

            //判断我们是在他人活动还是在自己的活动
            RelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) lookingAnalysis.getLayoutParams();
            // Centres the analysis link horizontally in its parent while the flag is set.
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            lookingAnalysis.setLayoutParams(layoutParams);

        } else {
            comeOutText.setVisibility(View.GONE);
        }

        // Confirming the export dialog requests the spreadsheet URL; the GetExcelUrlResponse
        // handler then opens the share board with it.
        exportDialog.setOkClick(new PromptDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                NetController.getExcelUrl(SignUpManagerActivity.this, getIntent().getIntExtra(ACTIVITY_ID, 0));
            }
        });

        // The AMap MapView must receive the activity lifecycle calls; this starts it, and
        // onResume, onPause and onDestroy forward the rest.
        mapBody.onCreate(savedInstanceState);

        // Resets the shared static distance index so this screen starts on case 0 (all distances),
        // not on a value left behind by another screen.
        AnalysisDetailsActivity.selectIndexMapC = 0;

        aMap = mapBody.getMap();
        // All marker drawing and camera moves on this map go through this helper.
        gaoDeMapMarket = new GaoDeMapMarket(aMap, this);
        menuDialog = new DistanceMenuDialog(this, 0, this);
        mapContainer.setScrollView(scrollView);
    }


    /**
     * 设置数据
     */
    @Override
    protected void initData() {

    }

    @Subscribe
    public void onEvent(QueryActivitAnalysisResponse queryActivitAnalysisResponse) {
        // Handles a query analysis response: the chart receives the full data, and each counter
        // shows the total of its list through getMaxValue.
        if (queryActivitAnalysisResponse.getCode().equals("200")) {
            eChartWebFragment.optionData(1, queryActivitAnalysisResponse.getData());
            browsing_volume_day.setText(getMaxValue(queryActivitAnalysisResponse.getData().getBrowseNums()));
            registration_volume_day.setText(getMaxValue(queryActivitAnalysisResponse.getData().getHaveSignNumbers()));
            day_share_day.setText(getMaxValue(queryActivitAnalysisResponse.getData().getActivityShareNums()));
            registration_volume_number_day.setText(getMaxValue(queryActivitAnalysisResponse.getData().getPeopleBrowseNum()));
            // Returns to the top after the content has been filled in; the other handlers do the
            // same.
            scrollView.scrollTo(0, 0);
        } else {
            Toast.makeText(this, "" + queryActivitAnalysisResponse.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Subscribe
    public void onEvent(GetExcelUrlResponse getExcelUrlResponse) {
        if (getExcelUrlResponse.getCode().equals("200")) {
            // The share title is the event name from the cached details, so nothing is shared
            // until they have arrived; "ic_excel" makes share use the bundled spreadsheet
            // thumbnail.
            if (response == null) return;
            share(response.getData().getActivitAnalysis().getActivityName(), "报名信息一览表", getExcelUrlResponse.getData(), "ic_excel");
        } else {
            ToastUtile.showText(this, getExcelUrlResponse.getMsg());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the full-screen map result carries a camera position; a null result intent, such as
        // when leaving without a result, is ignored.
        if (requestCode == MAP_REUSTAL && data != null) {
            cameraPosition = (CameraPosition) data.getParcelableExtra("MAPCAMERAPOSTION");
            menuDialog.onResume();
        }
    }

    @Subscribe
    public void onEvent(PublishCompleteEvent publishCompleteEvent) {
        // Any PublishCompleteEvent closes this screen, including the one this screen posts itself
        // after a successful cancel.
        finish();
    }

    /**
     * Fills the list from the cached response, which must be non-null. frist true shows every
     * entry with the up arrow, and false shows the first six with the down arrow. Six or fewer
     * entries are shown whole and hide the toggle, and a null or empty list shows the empty-state
     * text. Example: with 10 entries and false, 6 rows show; a toggle click sees size 6, passes
     * true and shows all 10.
     */
    private void hiddShowList(boolean frist) {

        // An empty list is set on the adapter so no stale rows remain when the data becomes empty.
        if (response.getData().getSignMap().getJoinList() == null || response.getData().getSignMap().getJoinList().size() == 0) {
            moreSettingsBtn.setVisibility(View.GONE);
            signupManagerAdapter.setNewData(new ArrayList<>());
            signupList.setVisibility(View.GONE);
            reEmText.setVisibility(View.VISIBLE);
            return;
        } else {
            signupList.setVisibility(View.VISIBLE);
            reEmText.setVisibility(View.GONE);
        }

        if (response.getData().getSignMap().getJoinList().size() > 6) {
            moreSettingsBtn.setVisibility(View.VISIBLE);
            if (frist) {
                moreSettingsText.setText("\u6536\u8d77");
                moreSettingsImg.setImageResource(R.drawable.ic_more_settings_up);
                signupManagerAdapter.setNewData(response.getData().getSignMap().getJoinList());
            } else {
                moreSettingsText.setText("\u5168\u90e8\u5c55\u5f00");
                moreSettingsImg.setImageResource(R.drawable.ic_more_settings_down);
                // Copies the first six entries; this branch runs only with more than six, so
                // get(i) stays in range.
                List listSize = new ArrayList();
                for (int i = 0; i < 6; i++) {
                    listSize.add(response.getData().getSignMap().getJoinList().get(i));
                }
                signupManagerAdapter.setNewData(listSize);
            }
        } else {
            signupManagerAdapter.setNewData(response.getData().getSignMap().getJoinList());
            moreSettingsBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the response and rebuilds everything derived from it: list, totals, title, more menu
     * and map markers. The more menu is recreated on each success, so its entries follow the
     * latest activity status.
     */
    @Subscribe
    public void onEvent(FindSignDetailsResponse findSignDetailsResponse) {
        if (findSignDetailsResponse.getCode().equals("200")) {
            response = findSignDetailsResponse;
            hiddShowList(false);


            moneyText.setText(String.valueOf(findSignDetailsResponse.getData().getSignTotalMoney()));
            personNum.setText(String.valueOf(findSignDetailsResponse.getData().getSignMap().getSignNumber()));
            // Order must match the index cases in onClick(int): share, poster, view, edit, refund,
            // export and cancel at positions 0 to 6. Status 4 inserts one extra item at position
            // 1, and onClick remaps indexes so the cases still line up.
            List menuList = new ArrayList();

            menuList.add("\u5206\u4eab\u62a5\u540d\u6570\u636e");
            if (findSignDetailsResponse.getData().getActivitySign() == 4) {
                menuList.add("AI分析报告");
            }
            menuList.add("\u751f\u6210\u6d77\u62a5");
            menuList.add("\u67e5\u770b\u6d3b\u52a8");
            menuList.add("\u4fee\u6539\u6d3b\u52a8");
            menuList.add("\u53d6\u6d88\u62a5\u540d\u5e76\u9000\u8d39");
            menuList.add("\u5bfc\u51fa\u62a5\u540d\u5217\u8868");
            menuList.add("\u53d6\u6d88\u6d3b\u52a8");
            moreMenuDialog = new MoreMenuDialog(this, this, menuList);

            titleName.setText(findSignDetailsResponse.getData().getActivitAnalysis().getActivityName());


            // Draws the first markers from the details' scan and join distance data plus the join
            // map's place distance; the map analysis handler later redraws through the same
            // helper.
            gaoDeMapMarket.initMapViewSource(

                    findSignDetailsResponse.getData().getDistanceScanMapDetail().getAllDistanceEntity(),
                    findSignDetailsResponse.getData().getDistanceJoinMapDetail().getAllDistanceEntity(),
                    findSignDetailsResponse.getData().getDistanceJoinMapDetail().getPlaceDistance()
            );

            scrollView.scrollTo(0, 0);
        } else {
            ToastUtile.showText(this, findSignDetailsResponse.getMsg());
        }
    }

    /**
     * 将集合中的数字相加
     *
     * @return
     */
    private String getMaxValue(List<Integer> data) {
        // Adds every value and returns the total as text, and a null list gives "0". Example: [3,
        // 0, 5] yields "8".
        if (data == null) return "0";
        int sum = 0;
        for (Integer a : data) {
            sum += a;
        }
        return String.valueOf(sum);
    }

    @Optional
    @OnClick({R.id.all_analysis, R.id.check_inspect, R.id.back_img, R.id.titile_menu_more, R.id.looking_analysis, R.id.more_settings_btn, R.id.come_out_text, R.id.map_menu_text, R.id.full_screen_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.come_out_text:
                exportExcel();
                break;
            case R.id.back_img:
                onBackPressed();
                break;
            case R.id.more_settings_btn:
                // Reads the current state from the adapter: more than six rows means the list is
                // expanded, so it collapses; otherwise it expands.
                hiddShowList(!(signupManagerAdapter.getData().size() > 6));
                break;
            case R.id.titile_menu_more:
                if (moreMenuDialog != null)
                    moreMenuDialog.showAsDropDown(titileMenuMore);
                break;
            case R.id.check_inspect:
                InspectTicketActivity.startActivity(this, getIntent().getIntExtra(ACTIVITY_ID, 0), "活动_首页_二维码验票");
                break;
            case R.id.all_analysis:
            case R.id.looking_analysis:
                // The analysis screen needs the event name from the details, so the click is
                // ignored until they arrive.
                if (response == null) return;
                AnalysisDetailsActivity.startActivity(this, getIntent().getIntExtra(ACTIVITY_ID, 0), response.getData().getActivitAnalysis().getActivityName(), "活动_分析详情");
                break;
            case R.id.map_menu_text:
                // Opens the distance menu under its label, offset 30 pixels down.
                menuDialog.showAsDropDown(map_menu_text, 0, 30);
                break;
            case R.id.full_screen_btn:
                if (analysisMapResponse == null) return;
                // Sends the current camera and both map datasets to the full-screen map; its
                // result comes back under MAP_REUSTAL to onActivityResult.
                AnalysisMapFullActivity.startActivity(this, gaoDeMapMarket.getCameraPosition(), MAP_REUSTAL, new DistanceScanMapDetailEntity(analysisMapResponse.getData().getScanMap()), new DistanceScanMapDetailEntity(analysisMapResponse.getData().getJoinMap()));
                break;
        }
    }

    /**
     * Opens the share board with three custom buttons and shares a web link to the platform
     * picked. img equal to "ic_excel" selects a bundled drawable as the thumbnail; any other value
     * is handed to UMImage as an image address.
     */
    private void share(String title, String des, String url, String img) {

        UMWeb web = new UMWeb(url);
        if (img.equals("ic_excel")) {
            web.setThumb(new UMImage(this, R.drawable.ic_excel_share));
        } else {
            web.setThumb(new UMImage(this, img));
        }
        web.setTitle(title);
        web.setDescription(des);//描述
        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleText("\u5206\u4eab\u5230");
        Activity activity = this;
        new ShareAction(this).addButton("qq_share_name", "qq", "ic_qq_share", "ic_qq_share")
                .addButton("wx_share_name", "wx", "ic_wx_share", "ic_qq_share")
                .addButton("friend_share_name", "friend", "ic_frend_share", "ic_qq_share")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Acts only when the board reports no media, then routes by the keyword
                        // each button was added with: qq to QQ, wx to WeChat, friend to WeChat
                        // moments.
                        if (share_media == null) {
                            if (snsPlatform.mKeyword.equals("qq")) {
                                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(web)//分享内容
                                        .setCallback(umShareListener).share();//回调监听器
                            }
                            if (snsPlatform.mKeyword.equals("wx")) {
                                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)//分享内容
                                        .setCallback(umShareListener).share();//回调监听器
                            }
                            if (snsPlatform.mKeyword.equals("friend")) {
                                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)//分享内容
                                        .setCallback(umShareListener).share();//回调监听器
                            }
                        }
                    }
                }).open(config);
    }

    /**
     * Handles a more-menu pick by its position in the menu built by the details handler. When
     * status is 4, position 1 (the AI item) becomes 101 and every later position moves down by
     * one. Example: in that eight-item menu, position 7 becomes 6, the cancel case.
     */
    @Override
    public void onClick(int index) {
        int status = response.getData().getActivitySign();
        if (status == 4) {//AI活动
            if (index == 1) {
                index = 101;
            } else if (index > 1) {
                index = index - 1;
            }
        }
        switch (index) {
            case 0://分享报名数据
                if (response == null) return;
                // Builds the page link by filling each {placeholder} in the H5 template; the
                // activity id fills both activityId and activitId.
                String url = BaseUrls.WEB_ACTIVITY_H5
                        .replace("{status}", String.valueOf(7))
                        .replace("{state}", String.valueOf(0))
                        .replace("{userId}", String.valueOf(MySPreferences.getLong("userId")))
                        .replace("{lookId}", String.valueOf(0))
                        .replace("{activityId}", String.valueOf(getIntent().getIntExtra(ACTIVITY_ID, 0)))
                        .replace("{baskId}", String.valueOf(0))
                        .replace("{share}", String.valueOf(0))
                        .replace("{activitId}", String.valueOf(getIntent().getIntExtra(ACTIVITY_ID, 0)))
                        .replace("{explain}", String.valueOf(0));
                // Strips HTML tags from the description for the share text, so "<p>Open day</p>"
                // becomes "Open day"; an empty result falls back to a fixed slogan.
                String value = response.getData().getSignMap()
                        .getActivityDescription().replaceAll("</?[^>]+>", "");


                String des = TextUtils.isEmpty(value) ? "免费、优质 幼教领域专属活动平台" : value;
                share(response.getData().getSignMap().getActivityName(), des, url, response.getData().getSignMap().getActivityImg());
                break;
            case 1://生成海报
                SharingPromotionActivity.startActivity(this, getIntent().getIntExtra(ACTIVITY_ID, 0));
                break;
            case 2://查看活动
                MultipurposeWebActivity.startActivity(this).openActivityPublishLook(getIntent().getIntExtra(ACTIVITY_ID, 0));
                break;
            case 3://修改活动
                // Editing is refused once isStart is 1. Otherwise status 4 is checked first, then
                // the art-competition flag, then the default screen. The AI and default editors
                // are told whether anyone has signed up.
                if (response.getData().getIsStart() == 1) {
                    ToastUtile.showText(this, "已经开始的活动无法修改");
                } else {
                    if (response.getData().getActivitySign() == 4) {
                        AiPublishActionActivity.Companion.startActivityHave(this, getIntent().getIntExtra(ACTIVITY_ID, 0), response.getData().getSignMap().getJoinList() == null || response.getData().getSignMap().getJoinList().size() == 0 ? false : true);
                    } else if (getIntent().getBooleanExtra(IS_ART_COMPETITION, false)) {
                        ActionFineArtsActivity.startActivityEdit(this, getIntent().getIntExtra(ACTIVITY_ID, 0), true);
                    } else {
                        //判断该活动有没有报名人
                        if (response.getData().getSignMap().getJoinList() == null || response.getData().getSignMap().getJoinList().size() == 0) {
                            ActionHaveInHandActivity.startActivity(this, getIntent().getIntExtra(ACTIVITY_ID, 0), false);
                        } else {
                            ActionHaveInHandActivity.startActivity(this, getIntent().getIntExtra(ACTIVITY_ID, 0), true);
                        }
                    }
                }
                break;
            case 4://取消报名并退费
                // Works on a copy: the Gson round trip yields a separate object, so clearing its
                // description leaves the cached response intact for sharing. Any failure is
                // printed and the refund screen is not opened.
                try {
                    if (response == null) return;
                    Gson gson = new Gson();
                    String str = gson.toJson(response);
                    FindSignDetailsResponse findSignDetailsResponse1 = gson.fromJson(str, FindSignDetailsResponse.class);
                    findSignDetailsResponse1.getData().getSignMap().setActivityDescription("");
                    RefundActivity.startActivity(this, findSignDetailsResponse1, getIntent().getIntExtra(ACTIVITY_ID, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 5://导出报名列表
                exportExcel();
                break;
            case 6://取消活动
                // Passes the sign-up count, 0 for a null list, to the reminder dialog, then asks
                // the server whether cancelling is allowed before showing it.
                int number = 0;
                if (response.getData().getSignMap().getJoinList() == null || response.getData().getSignMap().getJoinList().size() == 0) {
                    number = 0;
                } else {
                    number = response.getData().getSignMap().getJoinList().size();
                }
                reminderDialog.setData(number, getIntent().getIntExtra(ACTIVITY_ID, 0));
                NetController.clickCancel(this, reminderDialog.getActivityId(), new NetLocalInterface<ClickCancelRespnse>() {
                    @Override
                    public void netSuccess(ClickCancelRespnse clickCancelRespnse) {
                        // This response compares its code as a number, unlike the onEvent
                        // handlers, which compare the string "200". A success flag shows the
                        // dialog in mode 1; otherwise mode 2 shows the text of
                        // R.string.myactivity_can_be_cancelled.
                        if (clickCancelRespnse.getCode() == 200) {
                            if (clickCancelRespnse.getData().isSuccess()) {
                                reminderDialog.show(1, "");
                            } else {
                                reminderDialog.show(2, getResources().getString(R.string.myactivity_can_be_cancelled));
                            }
                        } else {
                            ToastUtile.showText(SignUpManagerActivity.this, clickCancelRespnse.getMsg());
                        }
                    }

                    @Override
                    public void netError(RequestErrorBean requestErrorBean) {

                    }
                });
                break;
            case 101://AI分析报告
                // Starts the AI report with the class and school ids unboxed from the details;
                // reached only through the remap of position 1 when status is 4.
                LivingExperienceClassActivity.Companion.startActivity(this,
                        response.getData().getClassId().intValue(),
                        response.getData().getSchoolId().intValue(),
                        getIntent().getIntExtra(ACTIVITY_ID, 0), response.getData().getStartTime());
                break;
        }
    }


    /**
     * Shared by the export text and the export menu item. It needs cached details and at least one
     * sign-up, otherwise it shows a toast; then it logs the analytics event and opens the
     * confirmation dialog titled with the event name.
     */
    private void exportExcel() {
        if (response == null) return;
        if (response.getData().getSignMap().getJoinList() == null || response.getData().getSignMap().getJoinList().size() == 0) {
            ToastUtile.showText(this, "没有报名数据,无法导出");
            return;
        }
        MobclickAgent.onEvent(SignUpManagerActivity.this, "REGISTRATION_LIST_ONE_KEY_EXPORT");
        exportDialog.show(response.getData().getActivitAnalysis().getActivityName());
    }


    /**
     * Receives the reminder dialog's button clicks; only right_btn acts, sending the cancel
     * request for the id stored by setData.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.right_btn:
                NetController.cancelActivity(this, reminderDialog.getActivityId(), new NetLocalInterface<CancelActivityResponse>() {
                    @Override
                    public void netSuccess(CancelActivityResponse cancelActivityResponse) {
                        if (cancelActivityResponse.getCode() == 200) {
                            // On success the posted event reaches every PublishCompleteEvent
                            // subscriber, this screen's own handler included, and finish() is
                            // called here as well.
                            EventBus.getDefault().post(new PublishCompleteEvent());
                            finish();
                        } else {
                            ToastUtile.showText(SignUpManagerActivity.this, cancelActivityResponse.getMsg());
                        }
                    }

                    @Override
                    public void netError(RequestErrorBean requestErrorBean) {

                    }
                });
                break;

        }
    }

    /**
     * Redraws markers for a distance range. Indexes 0 to 5 select the all, getDistance0_3,
     * getDistance3_6, getDistance6_12, getDistance12_24 and getDistance24 sets. Every case passes
     * the join map's place distance.
     */
    @Override
    public void onClick(int indexMapC, String tilte) {
        // -1 keeps the current distance range
        if (indexMapC != -1) {
            AnalysisDetailsActivity.selectIndexMapC = indexMapC;
        }
        // Without map data only the stored index changes; the map response later calls this with
        // 0, which resets it to the first range.
        if (analysisMapResponse == null) return;
        //切换 scanmap 扫码的，join,展示的
        if (analysisMapResponse != null) {
            switch (AnalysisDetailsActivity.selectIndexMapC) {
                case 0:
                    gaoDeMapMarket.initMapViewSource(
                            analysisMapResponse.getData().getScanMap().getDistanceAll(),
                            analysisMapResponse.getData().getJoinMap().getDistanceAll(),
                            analysisMapResponse.getData().getJoinMap().getPlaceDistance()
                    );
                    break;
                case 1:
                    gaoDeMapMarket.initMapViewSource(
                            analysisMapResponse.getData().getScanMap().getDistance0_3(),
                            analysisMapResponse.getData().getJoinMap().getDistance0_3(),
                            analysisMapResponse.getData().getJoinMap().getPlaceDistance()
                    );
                    break;
                case 2:
                    gaoDeMapMarket.initMapViewSource(
                            analysisMapResponse.getData().getScanMap().getDistance3_6(),
                            analysisMapResponse.getData().getJoinMap().getDistance3_6(),
                            analysisMapResponse.getData().getJoinMap().getPlaceDistance()
                    );
                    break;
                case 3:
                    gaoDeMapMarket.initMapViewSource(
                            analysisMapResponse.getData().getScanMap().getDistance6_12(),
                            analysisMapResponse.getData().getJoinMap().getDistance6_12(),
                            analysisMapResponse.getData().getJoinMap().getPlaceDistance()
                    );
                    break;
                case 4:
                    gaoDeMapMarket.initMapViewSource(
                            analysisMapResponse.getData().getScanMap().getDistance12_24(),
                            analysisMapResponse.getData().getJoinMap().getDistance12_24(),
                            analysisMapResponse.getData().getJoinMap().getPlaceDistance()
                    );
                    break;
                case 5:
                    gaoDeMapMarket.initMapViewSource(
                            analysisMapResponse.getData().getScanMap().getDistance24(),
                            analysisMapResponse.getData().getJoinMap().getDistance24(),
                            analysisMapResponse.getData().getJoinMap().getPlaceDistance()
                    );
                    break;
                default:
                    break;
            }
        }

        // After a full-screen round trip, -1 with a saved camera restores that camera 100 ms later
        // on the main thread, so it is applied after the mapZoomTo call below. The saved camera is
        // kept, so each later -1 call restores it again.
        if (indexMapC == -1 && cameraPosition != null) {
            Observable.timer(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    gaoDeMapMarket.setCameraPosition(cameraPosition);
                }
            });
        }

        // The label shows the chosen title followed by three spaces; mapZoomTo receives the raw
        // index, -1 included.
        map_menu_text.setText(tilte + "   ");
        gaoDeMapMarket.mapZoomTo(indexMapC);
    }

    /**
     * Listener for every platform share; all four callbacks are empty, so share results, errors
     * and cancels produce no feedback.
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the MapView as the AMap SDK requires.
        mapBody.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapBody.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapBody.onDestroy();
        // Resets the shared distance index again so the next screen reading it starts at 0.
        AnalysisDetailsActivity.selectIndexMapC = 0;
    }

    @Subscribe
    public void onEvent(AnalysisByWeekResponse analysisByWeekResponse) {
        // The four counters show the server's weekly totals directly. The four series plus the
        // dates are copied into a QueryActivitAnalysisResponse.DataBean, so the chart uses the
        // same optionData call as the query handler. A null data body is ignored.
        if (analysisByWeekResponse.getCode().equals("200")) {
            if (analysisByWeekResponse.getData() == null) return;
            browsing_volume_day.setText(String.valueOf(analysisByWeekResponse.getData().getMapRandWeek()));
            registration_volume_day.setText(String.valueOf(analysisByWeekResponse.getData().getMapJoinWeek()));
            registration_volume_number_day.setText(String.valueOf(analysisByWeekResponse.getData().getMapPeopleWeek()));
            day_share_day.setText(String.valueOf(analysisByWeekResponse.getData().getMapShareWeek()));
            QueryActivitAnalysisResponse.DataBean dataBean = new QueryActivitAnalysisResponse.DataBean();

            dataBean.setBrowseNums(analysisByWeekResponse.getData().getMapRand());
            dataBean.setHaveSignNumbers(analysisByWeekResponse.getData().getMapJoin());
            dataBean.setActivityShareNums(analysisByWeekResponse.getData().getMapShare());
            dataBean.setPeopleBrowseNum(analysisByWeekResponse.getData().getMapPeople());
            dataBean.setDateList(analysisByWeekResponse.getData().getDateSort());
            eChartWebFragment.optionData(1, dataBean);
            scrollView.scrollTo(0, 0);
        } else {
            ToastUtile.showText(this, analysisByWeekResponse.getMsg());
        }
    }

    @Subscribe
    public void onEvent(AnalysisMapResponse analysisMapResponse) {
        if (analysisMapResponse.getCode().equals("200")) {
            if (analysisMapResponse.getData() != null) {
                // Caches only a response that has data, then draws the first distance range
                // through onClick(0, ...), which also resets the shared index; a failing code only
                // shows the message.
                this.analysisMapResponse = analysisMapResponse;
                onClick(0, "全部");
            }
            scrollView.scrollTo(0, 0);
        } else {
            ToastUtile.showText(this, analysisMapResponse.getMsg());
        }
    }
}
