/*
 * Shows an activity's preparation plan from a FindTackActivityDetailsResponse passed in the
 * launching Intent, and fetches nothing itself. startActivity puts the response into the Intent as
 * a Serializable extra under RESULT_RESPONSE. initData reads it back and sets up an empty
 * two-column materials grid. initView then fills each section from the response and hides any
 * section whose data is null or empty; it relies on response and relatedMaterialsAdapter already
 * being set by initData. onViewClicked reads the audio and video fields that initView stored to
 * open their detail screens.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.RelatedMaterialsAdapter;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.entity.ShopGoodsListEntity;
import com.drabedex.app.teacher.campaign.bean.response.FindTackActivityDetailsResponse;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.drabedex.app.teacher.hear.HearDetailActivity;
import com.drabedex.app.teacher.utilitys.SimpleDateFormatUtil;
import com.drabedex.app.teacher.video.activity.VideoSpecialActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动准备方案
 */
public class PreparationPlanActivity extends BasicKActivity {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_more_title)
    ImageView imgMoreTitle;
    @BindView(R.id.ic_my_more)
    ImageView icMyMore;
    @BindView(R.id.activity_scheme_text)
    TextView activitySchemeText;
    @BindView(R.id.activity_scheme_content_text)
    TextView activitySchemeContentText;
    @BindView(R.id.activity_scheme)
    AutoRelativeLayout activityScheme;
    @BindView(R.id.line2_view)
    View line2View;
    @BindView(R.id.live_explanation)
    TextView liveExplanation;
    @BindView(R.id.live_explanation_layout)
    AutoRelativeLayout liveExplanationLayout;
    @BindView(R.id.active_organization_audio_corver)
    RoundImageView activeOrganizationAudioCorver;
    @BindView(R.id.active_organization_audio_name)
    TextView activeOrganizationAudioName;
    @BindView(R.id.active_organization_audio_content)
    TextView activeOrganizationAudioContent;
    @BindView(R.id.active_organization_audio_date)
    TextView activeOrganizationAudioDate;
    @BindView(R.id.active_organization_audio)
    AutoRelativeLayout activeOrganizationAudio;
    @BindView(R.id.line1_view)
    View line1View;
    @BindView(R.id.active_organization_audio_layout)
    AutoLinearLayout activeOrganizationAudioLayout;
    @BindView(R.id.active_organization_video_corver)
    RoundImageView activeOrganizationVideoCorver;
    @BindView(R.id.active_organization_video_name)
    TextView activeOrganizationVideoName;
    @BindView(R.id.active_organization_video)
    AutoLinearLayout activeOrganizationVideo;
    @BindView(R.id.active_organization_video_layout)
    AutoLinearLayout activeOrganizationVideoLayout;
    @BindView(R.id.related_materials_list)
    RecyclerView relatedMaterialsList;
    @BindView(R.id.material_science)
    AutoLinearLayout materialScience; //相关材料
    @BindView(R.id.introduction_of_activities_text)
    TextView introductionOfActivitiesText;
    @BindView(R.id.introduction_of_type)
    TextView introductionOfType;
    @BindView(R.id.activity_target_text)
    TextView activityTargetText;
    /**
     * Starts with an empty list; initView replaces its data with the merged package and goods
     * entries.
     */
    private RelatedMaterialsAdapter relatedMaterialsAdapter;
    /**
     * Set only in initData from the Intent extra, and every later step reads the page data through
     * it, so a launch without the extra leaves it null.
     */
    private FindTackActivityDetailsResponse response;
    /**
     * Key shared by startActivity and initData; the response is written and read back under this
     * one name.
     */
    private static final String RESULT_RESPONSE="RESULT_RESPONSE";
    /**
     * Stored by initView so the click handler can read the video id later; it is null when the
     * response carries no video.
     */
    private FindTackActivityDetailsResponse.DataBean.VideoBean  video;
    private FindTackActivityDetailsResponse.DataBean.AudioBean audio;
    @BindView(R.id.introduction_of_activities_body)
    AutoLinearLayout introduction_of_activities_body;
    @BindView(R.id.introduction_of_type_body)
    AutoLinearLayout introduction_of_type_body;
    @BindView(R.id.activity_target_body)
    AutoLinearLayout activity_target_body;
    /**
     * The response travels as a Serializable extra, so FindTackActivityDetailsResponse must stay
     * Serializable for this put and the cast in initData to work.
     */
    public static void startActivity(Context context, FindTackActivityDetailsResponse response){
        Intent intent = new Intent(context, PreparationPlanActivity.class);
        intent.putExtra(RESULT_RESPONSE, response);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fills the @BindView fields and wires the @OnClick handler; until this call every view
        // field is null.
        ButterKnife.bind(this);
    }

    @Override
    protected int pageId() {
        return 0;
    }

    @Override
    protected void initData() {
        statusBarMode(true);
        // Cast back from the extra written by startActivity; initView dereferences it without a
        // check, so callers must always pass a response.
        response = (FindTackActivityDetailsResponse) getIntent().getSerializableExtra(RESULT_RESPONSE);
        // The adapter starts with an empty list so the grid can be attached now and filled later
        // by setNewData in initView.
        relatedMaterialsAdapter = new RelatedMaterialsAdapter(new ArrayList<>(),this);
        relatedMaterialsList.setLayoutManager(new GridLayoutManager(this,2));
        relatedMaterialsList.setAdapter(relatedMaterialsAdapter);
        // Nested scrolling is turned off so the grid does not take part in nested scrolling with a
        // scrolling parent.
        relatedMaterialsList.setNestedScrollingEnabled(false);
    }

    @Override
    protected int layout() {
        return R.layout.activity_preparation_plan;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("活动准备方案");
        // The audio section shows the name, a yyyy-mm-dd style date and the cover when audio
        // exists; otherwise the section and its divider line1View are hidden together.
        audio = response.getData().getAudio();
        if(audio != null){
            activeOrganizationAudioLayout.setVisibility(View.VISIBLE);
            line1View.setVisibility(View.VISIBLE);
            activeOrganizationAudioName.setText(audio.getAName());
            activeOrganizationAudioDate.setText(SimpleDateFormatUtil.formatYYYYMMDD(audio.getATime()));
            Glide.with(this).load(audio.getAImage()).into(activeOrganizationAudioCorver);
        }else {
            activeOrganizationAudioLayout.setVisibility(View.GONE);
            line1View.setVisibility(View.GONE);
        }
        // The scheme row is hidden when there is no article or its content is null or empty;
        // otherwise the content is trimmed and rendered as HTML in the preview text.
        if(response.getData().getArticle() == null || TextUtils.isEmpty(response.getData().getArticle().getContent())){
            activityScheme.setVisibility(View.GONE);
        } else {
            activitySchemeContentText.setText(Html.fromHtml(response.getData().getArticle().getContent().trim()));
        }
        // Same pattern as audio: the video title and cover are shown when present, and the whole
        // video layout is hidden otherwise.
        video = response.getData().getVideo();

        if(video != null){
            activeOrganizationVideoName.setText(video.getVTitle());
            Glide.with(this).load(video.getVImage()).into(activeOrganizationVideoCorver);
            activeOrganizationVideoLayout.setVisibility(View.VISIBLE);

        }else {

            activeOrganizationVideoLayout.setVisibility(View.GONE);
        }

        // The live explanation block is hidden only when neither video nor audio exists; line2View
        // is shown in that case and hidden otherwise.
        if(video ==null && audio ==null){
            liveExplanationLayout.setVisibility(View.GONE);
            line2View.setVisibility(View.VISIBLE);
        } else {
            line2View.setVisibility(View.GONE);
        }

        List<FindTackActivityDetailsResponse.DataBean.ShopGoodsListBean> bookList = response.getData().getShopGoodsList();
        List<FindTackActivityDetailsResponse.DataBean.PackageListBean> packageList = response.getData().getPackageList();

        // The grid list puts all package entries first and then all goods entries, each wrapped in
        // ShopGoodsListEntity, and a null source list is skipped. Example: 2 packages and 3 goods
        // give 5 items, with the packages at positions 0 and 1.
        List<ShopGoodsListEntity>list = new ArrayList<>();

        if(packageList !=null){
            for (FindTackActivityDetailsResponse.DataBean.PackageListBean packageListBean: packageList) {
                list.add(new ShopGoodsListEntity(packageListBean));
            }
        }

        if(bookList !=null){
            for (FindTackActivityDetailsResponse.DataBean.ShopGoodsListBean bookListBean:bookList) {
                list.add(new ShopGoodsListEntity(bookListBean));
            }
        }

        // With nothing to show, the whole materials section is hidden, but the adapter still
        // receives the empty list.
        if(list.size() ==0 ){
            materialScience.setVisibility(View.GONE);
        }
        relatedMaterialsAdapter.setNewData(list);

        /**
         * 活动简介 与 适用类型
         */
        if(TextUtils.isEmpty(response.getData().getActivityMessage().getActivityIntroduce())){
            // The introduction and the aims each hide their own body when their text is null or
            // empty, since TextUtils.isEmpty treats both alike.
            introduction_of_activities_body.setVisibility(View.GONE);
        }else{
            introductionOfActivitiesText.setText(response.getData().getActivityMessage().getActivityIntroduce());
        }
        if(TextUtils.isEmpty(response.getData().getActivityMessage().getActivityAims())){
            activity_target_body.setVisibility(View.GONE);
        }else {
            activityTargetText.setText(response.getData().getActivityMessage().getActivityAims());
        }
        if(response.getData().getTypeList()!=null) {
            // Type names are joined with commas. Each non-null entry adds a leading comma, then
            // replaceFirst removes the first one. Example: names A and B build ",A,B" and become
            // "A,B". An empty list, or one with only null entries, leaves an empty string and
            // hides the type body.
            String type = "";

            for (FindTackActivityDetailsResponse.DataBean.TypeList meta : response.getData().getTypeList()) {
                if (meta == null) continue;
                type = type + "," + meta.getTypeName();
            }
            if (!TextUtils.isEmpty(type)) {
                type = type.replaceFirst(",", "");
            }else{
                introduction_of_type_body.setVisibility(View.GONE);
            }
            introductionOfType.setText(type);
        }else{
            // A null type list hides the type body, just as an empty one does.
            introduction_of_type_body.setVisibility(View.GONE);
        }
    }

    @Override
    protected void netError(RequestErrorBean bean) {

    }

    /**
     * One handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.img_back, R.id.tv_compile, R.id.active_organization_audio, R.id.active_organization_video, R.id.activity_scheme})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.tv_compile:
                break;
            case R.id.active_organization_audio: // 音频
                // Opens audio detail with the audio's title and id plus the hearXx flag set to
                // true, using the audio field stored by initView.
                Intent intent = new Intent(this, HearDetailActivity.class);
                intent.putExtra("title",  audio.getAName());
                intent.putExtra("hearXx", true);
                intent.putExtra("id", audio.getAId());
                startActivity(intent);
                break;
            case R.id.active_organization_video: // 视频
                Intent intent1 = new Intent(this, VideoSpecialActivity.class);
                // The video id is sent as a String, converted with String.valueOf.
                intent1.putExtra("id", String.valueOf(video.getVId()));
                intent1.putExtra("isToActivity",true);
                startActivity(intent1);
                break;
            case R.id.activity_scheme:
                // 活动方案
                if(response.getData().getArticle()==null){
                    return;
                }
                if (response.getData().getArticle().getContent() != null) {
                    SchemeWebActivity.startActivity(this, response.getData().getArticle().getContent(), "活动_带你做活动_活动方案");
                }
                break;
        }
    }


}
