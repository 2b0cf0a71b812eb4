/*
 * Shows the ways to share one promotional activity. A static launcher opens the screen with the
 * activity id in the intent, and initialization sets the title, starts empty page lists and
 * creates a red-envelope dialog. When the activity details reach onActivityActionResponseEntity,
 * it builds four tabs (poster, QR code, link and website) that all use the presenter's share URL.
 * A SharePosterEvent rebinds the dialog to the event's activity and asks the presenter to start
 * sharing, and showRedEnvelopesDialog later shows that dialog.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.material.tabs.TabLayout;
import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.FragmentViewPagerAdapter;
import com.drabedex.app.teacher.campaign.bean.entity.ActivityActionResponseEntity;
import com.drabedex.app.teacher.campaign.dialog.RedEnvelopesDialog;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.event.SharePosterEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PosterInformationEntity;
import com.drabedex.app.teacher.zxiaotong3.presenter.action.SharingPromotionPresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.action.ActionLinkFragment;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.action.ActionQrCodeFragment;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.action.ActionWebsiteFragment;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.action.PromotionPosterManyFragment;
import com.drabedex.app.teacher.zxiaotong3.view.action.SharingPromotionView;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动推广界面
 */
public class SharingPromotionActivity extends BaseActivity<SharingPromotionPresenter> implements SharingPromotionView {

    @BindView(R.id.img_back)
    ImageView imgBack;                          //返回箭头

    @BindView(R.id.tv_title)
    TextView tvTitle;                           //标题

    @BindView(R.id.tv_compile)
    TextView tvCompile;                         //右边文字编辑

    @BindView(R.id.img_more)
    ImageView imgMore;                          //更多操作

    @BindView(R.id.img_more_title)
    ImageView imgMoreTitle;                     //更多操作

    @BindView(R.id.tab_layout_study_fragment)
    TabLayout tabLayoutStudyFragment;           //标题选择

    @BindView(R.id.page_list)
    ViewPager pageList;

    private FragmentViewPagerAdapter fragmentViewPagerAdapter;
    /**
     * pageFragment and titles are filled side by side, so entry i of titles labels fragment i in
     * the adapter.
     */
    private List<Fragment> pageFragment;
    private List<String> titles;
    /**
     * Created in initializationActivity so showRedEnvelopesDialog has a dialog even before any
     * share event, and replaced on each SharePosterEvent.
     */
    private RedEnvelopesDialog redEnvelopesDialog;


    public static void startActivity(Activity activity, int activityId) {
        // Records a Umeng analytics event against the launching screen before the intent is sent.
        MobclickAgent.onEvent(activity, "发布活动_发布完成");
        Intent intent = new Intent(activity, SharingPromotionActivity.class);
        // The activity id travels under this key, so any code that reads it back must use the same
        // string.
        intent.putExtra("INTENT_ACTIVITY_ID", activityId);
        activity.startActivity(intent);

    }

    @Override
    protected int initView() {
        return R.layout.activity_sharing_promotion;
    }

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {

        statusBarMode(true );

        tvTitle.setText("分享推广方式");

        // Both lists start empty, and the pager gets no adapter until
        // onActivityActionResponseEntity adds the tabs.
        pageFragment = new ArrayList<>();
        titles = new ArrayList<>();
        redEnvelopesDialog = new RedEnvelopesDialog(this);
    }

    /**
     * 方法名：  onEvent
     * 功能描述： 海报分享事件
     */
    @Subscribe
    public void onEvent(SharePosterEvent event) {
        // Rebuilds the dialog on the activity carried by the event, so a later
        // showRedEnvelopesDialog call shows it there, then passes the chosen share media to the
        // presenter.
        redEnvelopesDialog = new RedEnvelopesDialog(event.getActivity());
        presenter.onStart(event.getShare_media());
    }

    @Override
    protected SharingPromotionPresenter iPresenter() {
        // A presenter bound to this view; its getActivityId and getShareUrl feed the dialog and
        // every tab.
        return new SharingPromotionPresenter(this);

    }

    @Optional
    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 方法名：  showRedEnvelopesDialog
     * 功能描述： 分享完成
     */
    @Override
    public void showRedEnvelopesDialog(int shareId) {
        // Shows whichever dialog the latest SharePosterEvent installed, pairing the share id with
        // the presenter's activity id.
        redEnvelopesDialog.show(shareId, presenter.getActivityId());
    }

    /**
     * 方法名：  onActivityActionResponseEntity
     * 功能描述： 设置海报
     */
    @Override
    public void onActivityActionResponseEntity(ActivityActionResponseEntity entity) {
        titles.add("活动海报");
        titles.add("活动二维码");
        titles.add("活动链接");
        titles.add("活动网址");
        // Copies the response into a poster entity, turning the int flags into booleans by
        // comparing them with 1. For example, isShareReduce 1 gives true, and 0 or any other value
        // gives false.
        PosterInformationEntity informationEntity = new PosterInformationEntity();
        informationEntity.setActivityName(entity.getActivityName());
        informationEntity.setShareReduce(entity.getIsShareReduce() == 1);
        informationEntity.setShareReduceMoney(entity.getShareReduceMoney());
        informationEntity.setStartTime(entity.getStartTime());
        informationEntity.setEndTime(entity.getEndTime());
        informationEntity.setAddress(entity.getActivityAddress());
        informationEntity.setOnlineActivity(entity.getIsOnlineActivity() == 1);
        informationEntity.setSchoolName(entity.getSchoolName());
        informationEntity.setShareUrl(presenter.getShareUrl());

        // Fragment order must match the titles above: poster, QR code, link, website. The QR code
        // and link pages also receive the presenter.
        pageFragment.add(PromotionPosterManyFragment.instance(informationEntity,entity.getPosterId()));
        pageFragment.add(ActionQrCodeFragment.instance(presenter.getShareUrl(), presenter));
        pageFragment.add(ActionLinkFragment.instance(entity,presenter.getShareUrl(), presenter));
        pageFragment.add(ActionWebsiteFragment.instance(presenter.getShareUrl()));

        fragmentViewPagerAdapter = new FragmentViewPagerAdapter(getSupportFragmentManager(), pageFragment, titles);
        pageList.setAdapter(fragmentViewPagerAdapter);
        // 99 is far above the four pages, so the pager keeps every tab's fragment alive instead of
        // recreating it while swiping.
        pageList.setOffscreenPageLimit(99);
        // Linked after the adapter is set so the tab strip is built from the pages just added.
        tabLayoutStudyFragment.setupWithViewPager(pageList);
    }

    @Override
    protected int pageId() {
        return 149;
    }
}
