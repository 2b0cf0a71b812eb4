/*
 * Shows a two-column grid of activity posters. Each poster image is loaded with Glide and wrapped,
 * together with the activity details and a share link from the launching intent, in a
 * PosterSynthesis that the adapter renders. startActivity packs the poster response, the activity
 * data and the share URL into the intent. initData reads the first two back before initView builds
 * the list, and initView needs them already set. Tapping a poster's save control writes its
 * composed bitmap to the public album, then to a private temp file that is opened in the Umeng
 * share board; tapping its cover opens a preview, and a long press only saves to the album.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.library.app.wrapper.io.BitmapWriter;
import com.library.app.wrapper.toast.Toaster;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.ActionPosterAdapter;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.response.FindActivityDetailsResponse;
import com.drabedex.app.teacher.campaign.bean.response.GetPosterResponse;
import com.drabedex.app.teacher.campaign.dialog.PicturePreviewDialog;
import com.drabedex.app.teacher.campaign.widget.PosterSynthesis;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as both the child-click and the child-long-click listener of the adapter, so
 * both handlers receive adapter positions that index into posterSynthesiss.
 */
public class ActionPosterActivity extends BasicKActivity implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener, BaseQuickAdapter.OnRecyclerViewItemChildLongClickListener {


    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_more_title)
    ImageView imgMoreTitle;
    @BindView(R.id.re_view)
    RecyclerView reView;
    /**
     * Read from the intent in initData; when it is null, initView starts no image loads and the
     * grid stays empty.
     */
    private GetPosterResponse getPosterResponse;
    private static final String POSTER = "POSTER";
    private static final String SHARE_URL = "SHARE_URL";
    /**
     * Filled asynchronously as each Glide load completes, so its order follows load completion,
     * not the order of getData(); adapter positions index into this list.
     */
    private List<PosterSynthesis> posterSynthesiss;
    private ActionPosterAdapter adapter;
    /**
     * Read from the intent in initData; initView dereferences it once per poster, and every
     * PosterSynthesis receives it.
     */
    private com.drabedex.app.teacher.campaign.bean.response.FindActivityDetailsResponse.DataBean actionData;
    private static final String ACTION_DATA = "ACTION_DATA";

    /**
     * Extras are keyed by the private constants so initData and initView can read them back; both
     * objects are read with getSerializableExtra, so they travel as Serializable extras.
     */
    public static void startActivity(Activity activity, GetPosterResponse getPosterResponse, com.drabedex.app.teacher.campaign.bean.response.FindActivityDetailsResponse.DataBean actionData, String url) {
        MobclickAgent.onEvent(activity, "活动_活动专属页面_活动海报");
        Intent intent = new Intent(activity, ActionPosterActivity.class);
        intent.putExtra(POSTER, getPosterResponse);
        intent.putExtra(SHARE_URL, url);
        intent.putExtra(ACTION_DATA, actionData);
        activity.startActivity(intent);
    }

    private KProgressHUD compressDialog;

    @Override
    protected void initData() {
        actionData = (com.drabedex.app.teacher.campaign.bean.response.FindActivityDetailsResponse.DataBean) getIntent().getSerializableExtra(ACTION_DATA);
        getPosterResponse = (GetPosterResponse) getIntent().getSerializableExtra(POSTER);
    }

    @Override
    protected int layout() {
        return R.layout.activity_action_poster;
    }

    @Override
    protected void netError(RequestErrorBean errorBean) {
    }

    @Override
    protected int pageId() {
        return 151;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("活动海报");
        reView.setNestedScrollingEnabled(false);
        reView.setLayoutManager(new GridLayoutManager(this, 2));
        posterSynthesiss = new ArrayList<>();
        // The adapter holds this same list instance, so posters added later in the Glide callbacks
        // appear once notifyDataSetChanged runs.
        adapter = new ActionPosterAdapter(posterSynthesiss, this);
        adapter.setOnRecyclerViewItemChildClickListener(this);
        adapter.setOnRecyclerViewItemChildLongClickListener(this);
        reView.setAdapter(adapter);
        if (getPosterResponse != null) {
            for (GetPosterResponse.DataBean dataBean : getPosterResponse.getData()) {
                String url = "";
                // An isShareReduce value of 1 selects posterUrl2; any other value, for example 0
                // or 2, selects posterUrl1.
                if (actionData.getActivity().getIsShareReduce() == 1) {
                    url = dataBean.getPosterUrl2();
                } else {
                    url = dataBean.getPosterUrl1();
                }
                // Each load is asynchronous and onResourceReady runs later on the main thread, so
                // the grid starts empty and grows by one poster per finished load; a failed load
                // adds nothing.
                Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // The share URL is read from the intent when each bitmap arrives; the
                        // composed image that PosterSynthesis exposes through getOkImage() is what
                        // save, share and preview use.
                        posterSynthesiss.add(new PosterSynthesis(actionData, resource, ActionPosterActivity.this, dataBean, getIntent().getStringExtra(SHARE_URL)));
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
        compressDialog = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);

    }

    @OnClick(R.id.img_back)
    @Optional
    public void onViewClicked() {
        // The back arrow behaves like the system back button.
        onBackPressed();
    }

    /**
     * 分享本地图片
     */
    private void shareImg(File imgFile) {
        // Wraps the local file written in onItemChildClick, not the in-memory bitmap.
        UMImage image = new UMImage(this, imgFile);//本地文件

        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleText("分享到");

        // Adds three custom buttons; the second argument of each addButton is the keyword that the
        // board callback matches below.
        new ShareAction(ActionPosterActivity.this)
                .addButton("qq_share_name", "qq", "ic_qq_share", "ic_qq_share")//分享到QQ
                .addButton("wx_share_name", "wx", "ic_wx_share", "ic_qq_share")//分享到微信
                .addButton("friend_share_name", "friend", "ic_frend_share", "ic_qq_share")//分享到朋友圈
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(final SnsPlatform snsPlatform, final SHARE_MEDIA share_media) {

                        // Only a null share_media is acted on; the tapped button's keyword then
                        // picks QQ, WeChat or WeChat Moments, each sent the same image and
                        // umShareListener, and any other keyword does nothing.
                        if (share_media == null) {
                            if (snsPlatform.mKeyword.equals("qq")) {

                                new ShareAction(ActionPosterActivity.this).setPlatform(SHARE_MEDIA.QQ)//传入平台
                                        .withMedia(image)
                                        .setCallback(umShareListener)//回调监听器
                                        .share();
                            }
                            if (snsPlatform.mKeyword.equals("wx")) {
                                new ShareAction(ActionPosterActivity.this).setPlatform(SHARE_MEDIA.WEIXIN)//传入平台
                                        .withMedia(image)
                                        .setCallback(umShareListener)//回调监听器
                                        .share();
                            }
                            if (snsPlatform.mKeyword.equals("friend")) {
                                new ShareAction(ActionPosterActivity.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)//传入平台
                                        .withMedia(image)
                                        .setCallback(umShareListener)//回调监听器
                                        .share();
                            }

                        }

                    }
                })
                .open(config);
    }


    /**
     * 分享结果回调
     */
    private final UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Only an error whose message contains that text produces a toast; every other error,
            // and the start, result and cancel callbacks, are ignored.
            if (t.getMessage().contains("没有安装应用")) {
                ToastUtile.showText(ActionPosterActivity.this, "没有安装应用");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.img_save:
                // The composed poster for the tapped position is written twice: first to the
                // public album target for that position, then, only after that write succeeds, to
                // the private share temp image.
                Bitmap bitmap = posterSynthesiss.get(position).getOkImage();
                BitmapWriter.png(bitmap)
                        .target(Storage.Public.External.Files.Album.poster(position))
                        .onSuccess(target -> {
                            try {
                                // This write returns the File directly and reports failure by
                                // throwing, unlike the callback form used for the album write,
                                // which is why it sits in a try block.
                                File imgFile = BitmapWriter.png(bitmap)
                                        .target(Storage.Private.External.Files.umengShareTempImage(true))
                                        .write();
                                // The share board opens only when both writes have succeeded.
                                shareImg(imgFile);
                            } catch (Exception e) {
                                Toaster.create("保存失败").error(e).show();
                            }
                        })
                        .onError(exception -> Toaster.create("保存失败").error(exception).show())
                        .write(this);
                break;
            case R.id.img_cover:
                // Previews the same composed bitmap that the save control writes.
                new PicturePreviewDialog(this).show(posterSynthesiss.get(position).getOkImage());
                break;
        }
    }

    /**
     * Writes to the same Storage album target for the position as the save control, but shows a
     * success toast instead of opening the share board.
     */
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        //海报图片保存到相册
        BitmapWriter.png(posterSynthesiss.get(position).getOkImage())
                .target(Storage.Public.External.Files.Album.poster(position))
                .onSuccess(target -> ToastUtile.showText(ActionPosterActivity.this, "海报图已保存到相册"))
                .onError(e -> Toaster.create("保存失败").error(e).show())
                .write(this);
        // Returns true for every long press, so no click follows it.
        return true;
    }
}
