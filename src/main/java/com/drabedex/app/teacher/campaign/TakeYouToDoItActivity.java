/*
 * Shows the details of one activity whose integer id arrives in the launching intent, and offers
 * buttons to view its plan, open an analysis report, or reuse it as a template. initData reads the
 * id and requests the details. The reply arrives as a FindTackActivityDetailsResponse event, which
 * fills the views and is stored in response; later clicks depend on that stored value. Choosing a
 * template requests a plan, and the GetPlanResponse event opens either the ordinary or the AI
 * publish screen, chosen by the stored response's AI identity.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.response.FindTackActivityDetailsResponse;
import com.drabedex.app.teacher.campaign.bean.response.GetPlanResponse;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.widget.TakeJavascriptInterface;
import com.drabedex.app.teacher.login.LoginActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.zxiaotong3.event.SimpleActionAiEvent;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.AiAnalysisReportActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.action.AiPublishActionActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/**
 * 活动信息详情页
 */
public class TakeYouToDoItActivity extends BasicKActivity {

    /**
     * Every BindView id below must exist in this layout, or ButterKnife.bind throws.
     */
    @Override
    protected int layout() {
        return R.layout.activity_take_you;
    }

    /**
     * startActivity writes this intent extra. initData and the report click both read it back,
     * with -1 as the default.
     */
    private static final String ID = "ID";
    @BindView(R.id.img_more_title)
    ImageView imgMoreTitle;
    @BindView(R.id.analysis_report_btn)
    TextView analysisReportBtn;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.view_xian)
    View viewXian;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.cover_img)
    ImageView coverImg;
    @BindView(R.id.action_name)
    TextView actionName;
    @BindView(R.id.money_text)
    TextView moneyText;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.mobile_text)
    TextView mobileText;
    @BindView(R.id.join_number)
    TextView joinNumber;
    @BindView(R.id.age_limit)
    TextView ageLimit;
    @BindView(R.id.join_end_time)
    TextView joinEndTime;
    @BindView(R.id.action_details_web)
    WebView actionDetailsWeb;
    @BindView(R.id.join_img)
    ImageView joinImg;
    @BindView(R.id.action_details_web_body)
    AutoLinearLayout actionDetailsWebBody;
    @BindView(R.id.matters_needing_attention_web)
    WebView mattersNeedingAttentionWeb;
    @BindView(R.id.matters_needing_attention_web_body)
    AutoLinearLayout mattersNeedingAttentionWebBody;
    @BindView(R.id.preparation_plan)
    TextView preparationPlan;
    @BindView(R.id.using_a_template)
    TextView usingATemplate;
    /**
     * Stays null until a details event with code 200 arrives, so handlers that need it return
     * early before then.
     */
    private FindTackActivityDetailsResponse response;
    private int id = -1;

    /**
     * Records an analytics event under umkey, then launches with the id in the intent for initData
     * to read.
     */
    public static void startActivity(Context context, int id, String umkey) {
        MobclickAgent.onEvent(context, umkey);
        Intent intent = new Intent(context, TakeYouToDoItActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void netError(RequestErrorBean requestErrorBean) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate returns, so the bound fields are still null while
        // the base class's onCreate runs.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        statusBarMode(true);
        id = getIntent().getIntExtra(ID, -1);
        NetController.findTackActivityDetails(this, id);
    }

    @BindView(R.id.action_use_body)
    AutoRelativeLayout actionUseBody;

    @BindView(R.id.ai_use_body)
    RelativeLayout aiUseBody;
    @BindView(R.id.preparation_plan_ai)
    TextView preparationPlanAi;

    @BindView(R.id.using_a_template_ai)
    TextView usingATemplateAi;


    /**
     * Any code other than 200 only shows the message as a toast and leaves response unchanged. On
     * success the response is stored before any view is touched.
     */
    @Subscribe
    public void onEvent(FindTackActivityDetailsResponse findTackActivityDetailsResponse) {
        if (findTackActivityDetailsResponse.getCode() == 200) {
            response = findTackActivityDetailsResponse;

                // A nonzero AI identity hides the ordinary action row and shows the AI row. With
                // zero, the layout's initial visibility is kept.
                if (findTackActivityDetailsResponse.getData().getActivityMessage().getAiIdentity() != 0) {
                    //判断是否是AI身份，
                    actionUseBody.setVisibility(View.GONE);
                    aiUseBody.setVisibility(View.VISIBLE);

                }


            FindTackActivityDetailsResponse.DataBean.ActivityMessageBean activityMessage = findTackActivityDetailsResponse.getData().getActivityMessage();
            tvTitle.setText(activityMessage.getActivityName());
            planText.setText("机构名称");
            Glide.with(this).load(activityMessage.getActivityImg()).into(coverImg);
            actionName.setText(activityMessage.getActivityName());
            // A fee of exactly 0 shows a fixed label; any other value is shown as its decimal
            // string.
            moneyText.setText(activityMessage.getActivityFee() == 0 ? "免费" : String.valueOf(activityMessage.getActivityFee()));
            startTime.setText(activityMessage.getStartTime());
            endTime.setText(activityMessage.getEndTime());
            addressText.setText(activityMessage.getActivityAddress());
            mobileText.setText(activityMessage.getMobile());
            // A join limit of -1 shows a fixed label in place of the join number.
            if (activityMessage.getJoinLimit() == -1) {
                joinNumber.setText("不限");
            } else {
                joinNumber.setText(activityMessage.getJoinNumber());
            }
            ageLimit.setText(activityMessage.getJoinAge());
            joinEndTime.setText(activityMessage.getJoinEndTime());

            // When the join details are null or empty, the whole details block is hidden. joinImg
            // is hidden in both branches.
            if (!TextUtils.isEmpty(findTackActivityDetailsResponse.getData().getActivityMessage().getJoinDetails())) {
                settingWeb(actionDetailsWeb, findTackActivityDetailsResponse.getData().getActivityMessage().getJoinDetails());
                joinImg.setVisibility(View.GONE);
            } else {
                joinImg.setVisibility(View.GONE);
                actionDetailsWebBody.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(findTackActivityDetailsResponse.getData().getActivityMessage().getJoinAttention())) {
                settingWeb(mattersNeedingAttentionWeb, findTackActivityDetailsResponse.getData().getActivityMessage().getJoinAttention());
            } else {
                mattersNeedingAttentionWebBody.setVisibility(View.GONE);
            }
            // With no introduction, the plan button is hidden and the template button is
            // re-anchored from the right edge to the centre of its parent. Only the ordinary row
            // is changed here, not the AI row.
            if (TextUtils.isEmpty(findTackActivityDetailsResponse.getData().getActivityMessage().getActivityIntroduce())) {
                preparationPlan.setVisibility(View.GONE);
                AutoRelativeLayout.LayoutParams layoutParams = (AutoRelativeLayout.LayoutParams) usingATemplate.getLayoutParams();
                layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            }
            // Waits 200 ms on a background thread, then scrolls back to the top on the UI thread,
            // after the content set above has had time to change the layout.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    TakeYouToDoItActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(0, 0);
                        }
                    });
                }
            }).start();
        } else {
            ToastUtile.showText(this, findTackActivityDetailsResponse.getMsg());
        }
    }

    /**
     * Optional lets binding succeed even when some of these ids are absent from the layout. Each
     * pair of plan ids shares one branch, and so does each pair of template ids.
     */
    @OnClick({R.id.img_back, R.id.tv_compile, R.id.preparation_plan, R.id.using_a_template,
            R.id.preparation_plan_ai,R.id.using_a_template_ai,R.id.analysis_report_btn
    })
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            // Returns silently until details have arrived. The id passed on is read again from the
            // intent and equals the id field.
            case R.id.analysis_report_btn:
                if (response == null)
                    return;
                AiAnalysisReportActivity.Companion.startActivity(this,response.getData().getActivityMessage().getActivityName(),getIntent().getIntExtra(ID, -1));
                break;
            case R.id.preparation_plan_ai:
            case R.id.preparation_plan:
                if (response == null)
                    return;
                PreparationPlanActivity.startActivity(this, response);
                break;
            case R.id.using_a_template_ai:
            case R.id.using_a_template:
                // A stored userId of -1 opens the login screen, and no plan request is sent.
                if (MySPreferences.getLong("userId") == -1) {
                    // 跳登陆
                    startActivity(new Intent(this, LoginActivity.class));
                    return;
                }
                // Only the AI template button posts a SimpleActionAiEvent. Both template buttons
                // then request the plan for the same id.
                if(R.id.using_a_template_ai==view.getId()){
                    EventBus.getDefault().post(new SimpleActionAiEvent());
                }
                NetController.getPlan(this, id);
                break;
        }
    }

    /*H5设置*/
    private void settingWeb(WebView webView, String url) {
        // Appends a spacer paragraph to the passed html and hands it to the
        // TakeJavascriptInterface constructor, while the web view itself loads the bundled
        // activity_scheme.html asset. This also overwrites the title with the activity_scheme
        // string. Whenever either html field is present, that string replaces the activity name
        // set earlier.
        url = url + "<p >&nbsp;&nbsp;&nbsp;&nbsp;</p>";
        tvTitle.setText(getResources().getString(R.string.activity_scheme));
        webView.setVerticalScrollBarEnabled(false);            //取消右侧滚动条
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollBarEnabled(false);         //取消底部滚动条
        webView.setHorizontalScrollbarOverlay(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // After each page finishes, calls the page's app.resize with the rendered body
                // height. This reaches the interface registered under the name app below.
                webView.loadUrl("javascript:app.resize(document.body.getBoundingClientRect().height)");
            }
        });
        TakeJavascriptInterface javascriptInterface = new TakeJavascriptInterface(url) {
            @JavascriptInterface
            public void resize(final float height) {
            }
        };
        //添加js调用本地方法代码
        webView.addJavascriptInterface(javascriptInterface, "app");
        webView.requestFocusFromTouch();
        WebSettings webSettings = webView.getSettings();
        // DOM storage and JavaScript are enabled for the page script. File URLs are not allowed to
        // reach other files or other origins.
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);                //设置webview推荐使用的窗口
        webSettings.setLoadWithOverviewMode(true);
        webView.getSettings().setDisplayZoomControls(true);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadsImagesAutomatically(true);
        //允许访问文件
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");//设置文本编码
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccessFromFileURLs(false);
        webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.loadUrl("file:///android_asset/"+"activity_scheme.html");
        // Returning true consumes long presses, so the web view's default long-press handling does
        // not start.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }

    @Subscribe
    public void onEvent(GetPlanResponse getPlanResponse) {
        // The code is compared as the string "200" here, unlike the int code of the details
        // response. Without stored details nothing opens. AI identity 0 picks the ordinary
        // template screen, and any other value picks the AI one.
        if (getPlanResponse.getCode().equals("200")) {
            if (response == null)
                return;
            if(response.getData().getActivityMessage().getAiIdentity()==0) {
                PublishCampaignActivity.startActivityTemplate(this, getPlanResponse.getData(), "活动_发布_编辑未发布活动");
            }else{
                AiPublishActionActivity.Companion.startActivityTemplate(this, getPlanResponse.getData());
            }
        } else {
            ToastUtile.showText(this, getPlanResponse.getMsg());
        }

    }

    @Override
    protected int pageId() {
        return 128;
    }

    @BindView(R.id.plan_text)
    TextView planText;
}
