/*
 * Drives a page for one published activity. initData requests the activity details. The details
 * handler fills the header, may call initView again to rebuild the share link, QR bitmap and
 * dialog, and then requests posters with flag 1 or 0. The poster handler downloads up to four
 * images and wraps each in a PosterSynthesis for a two-column grid. Because the poster request is
 * sent only from the details handler, dataBean is already set when posters render. Link and image
 * shares both report to umShareListenerLink, whose first onStart on this page asks the server
 * whether to show the red envelope dialog.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.google.zxing.client.result.ParsedResultType;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.library.app.wrapper.io.BitmapWriter;
import com.library.app.wrapper.toast.Toaster;
import com.mylhyl.zxing.scanner.encode.QREncode;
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
import com.drabedex.app.teacher.campaign.adapter.ActionPosterAdapter;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.response.FindActivityDetailsResponse;
import com.drabedex.app.teacher.campaign.bean.response.GetPosterResponse;
import com.drabedex.app.teacher.campaign.bean.response.SelectShareIntegralResponse;
import com.drabedex.app.teacher.campaign.dialog.PicturePreviewDialog;
import com.drabedex.app.teacher.campaign.dialog.RedEnvelopesDialog;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.campaign.widget.PosterSynthesis;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.Subscribe;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Page shown after an activity is published, or as the activity's exclusive page when started with
 * IS_EXCLUSIVE. It loads the activity details, then the posters, and offers link, QR code and
 * poster sharing. The share URL is built in initView and rebuilt once the details say activitySign
 * is 1, or once they arrive for a fine-arts vote.
 */
@Deprecated
public class PublishCompleteActivity extends BasicKActivity implements BaseQuickAdapter.OnRecyclerViewItemChildClickListener, BaseQuickAdapter.OnRecyclerViewItemChildLongClickListener {

    /**
     * Intent extra keys written by the two startActivity overloads and read back by pageId,
     * initData and initView.
     */
    private static final String ACTIVITY_ID = "ACTIVITY_ID";
    private static final String IS_EXCLUSIVE = "IS_EXCLUSIVE";
    private static final String ACTIVITY_NAME = "ACTIVITY_NAME";
    private static final String ACTIVITY_DETAILED = "ACTIVITY_DETAILED";
    private static final String URL = "URL";
    private static final String IMG_COVER_URL = "IMG_COVER_URL";

    @BindView(R.id.ac_name)
    TextView acName;
    @BindView(R.id.school_name)
    TextView schoolName;
    @BindView(R.id.publish_content_text)
    TextView publishContentText;
    @BindView(R.id.web_address_text)
    TextView webAddressText;
    @BindView(R.id.web_address_copy)
    TextView webAddressCopy;
    @BindView(R.id.qr_code_img)
    ImageView qrCodeImg;
    @BindView(R.id.ac_item)
    AutoRelativeLayout acItem;
    @BindView(R.id.img_cover)
    RoundImageView imgCover;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.sinup_qrcode_share)
    TextView sinupQrcodeShare;
    @BindView(R.id.qinzi_qrcode_share)
    TextView qinziQrcodeShare;
    @BindView(R.id.ac_share)
    TextView acShare;
    @BindView(R.id.big_difference)
    AutoRelativeLayout bigDifference;
    @BindView(R.id.big_complete)
    AutoLinearLayout bigComplete;
    @BindView(R.id.qr_qinzi)
    ImageView qrQinzi;
    @BindView(R.id.img_more_title)
    ImageView imgMoreTitle;
    @BindView(R.id.img_more)
    ImageView imgMore;
    /**
     * actionLj, actionHb, actionTp and actionWz get different labels in initView when
     * isFineArtsVote is true.
     */
    @BindView(R.id.action_lj)
    TextView actionLj;
    @BindView(R.id.action_hb)
    TextView actionHb;
    @BindView(R.id.action_tp)
    TextView actionTp;
    @BindView(R.id.action_wz)
    TextView actionWz;
    @BindView(R.id.go_more_img)
    ImageView goMoreImg;
    @BindView(R.id.poser_ly)
    AutoLinearLayout poserLy;
    @BindView(R.id.poster_list)
    RecyclerView posterList;
    @BindView(R.id.go_more_text)
    TextView goMoreText;
    @BindView(R.id.publish_activity_m_complete_text)
    TextView publishActivityMCompleteText;
    @BindView(R.id.img_back)
    ImageView imgBack;

    /**
     * Read from the ACTIVITY_ID extra, defaulting to 0. It fills {activityId} in shareUrl for
     * every copy, share and QR encode, and it is the id sent to selectShareIntegral.
     */
    private int activityId = 0;
    private KProgressHUD compressDialog;
    private final String activityName = "";
    private final String activityDetailed = "";
    /**
     * Built in initView. Every consumer still replaces {activityId} on use, which leaves a URL
     * whose placeholder was already filled unchanged.
     */
    private String shareUrl;
    /**
     * Stays 0 until the details response reports activitySign 1. initView then puts "/huihua" into
     * the sign-up URL instead of an empty segment.
     */
    private int activitySign = 0;
    /**
     * Set only in initData, and only when the ACTIVITY_NAME extra equals "MM" exactly. The
     * exclusive-page overload never writes that extra, so it stays false there.
     */
    private boolean isFineArtsVote = false;
    /**
     * Stays 0 until the details arrive. A fine-arts URL built by the first initView call therefore
     * carries {userId}=0 until the details handler runs initView again.
     */
    private int schoolId = 0;
    private String imgCoverUrl;
    /**
     * Rebuilt by every initView call. It is written to the public album by the qr_code_img long
     * press and by the sinup_qrcode_share click.
     */
    private Bitmap qrBit;
    /**
     * Holds the last poster response with code "200" and is handed to ActionPosterActivity. It
     * stays null until one arrives.
     */
    private GetPosterResponse getPosters;
    private ActionPosterAdapter adapter;
    /**
     * Set only by a details response with code 200. Poster rendering reads it to choose posterUrl1
     * or posterUrl2.
     */
    private FindActivityDetailsResponse.DataBean dataBean;
    /**
     * Replaced on each poster response and filled as each Glide load completes. Adapter positions
     * index this list, so the item click handlers depend on it.
     */
    private List<PosterSynthesis> posterSynthesiss;


    /**
     * The returned id depends only on the IS_EXCLUSIVE extra, which is false when absent.
     */
    @Override
    protected int pageId() {
        if (getIntent().getBooleanExtra(IS_EXCLUSIVE, false)) {
            return 149;
        }
        return 152;
    }

    /**
     * Entry point for the publish-complete flow. It logs an analytics event and does not set
     * IS_EXCLUSIVE, so pageId returns 152 and initView keeps the publish-success title.
     */
    public static void startActivity(Activity activity, int id, String activityName, String activityDetailed, String url, String imgCoverUrl) {
        MobclickAgent.onEvent(activity, "发布活动_发布完成");
        Intent intent = new Intent(activity, PublishCompleteActivity.class);
        intent.putExtra(ACTIVITY_ID, id);
        intent.putExtra(ACTIVITY_NAME, activityName);
        intent.putExtra(ACTIVITY_DETAILED, activityDetailed);
        intent.putExtra(IMG_COVER_URL, imgCoverUrl);
        intent.putExtra(URL, url);
        activity.startActivity(intent);
    }

    /**
     * Entry point for the exclusive page. No ACTIVITY_NAME extra is written, so isFineArtsVote
     * stays false for pages opened this way.
     */
    public static void startActivity(Activity activity, int id, boolean exclusive) {
        MobclickAgent.onEvent(activity, "活动_活动专属页面");
        Intent intent = new Intent(activity, PublishCompleteActivity.class);
        intent.putExtra(ACTIVITY_ID, id);
        intent.putExtra(IS_EXCLUSIVE, exclusive);
        activity.startActivity(intent);
    }

    /**
     * Reads the id and fine-arts flag before sending the details request. The response arrives
     * later in onEvent(FindActivityDetailsResponse), which decides whether initView runs again.
     */
    @Override
    protected void initData() {
        activityId = getIntent().getIntExtra(ACTIVITY_ID, 0);
        // The isEmpty guard means a null or empty ACTIVITY_NAME leaves isFineArtsVote false
        // without calling equals on null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(ACTIVITY_NAME))) {
            if (getIntent().getStringExtra(ACTIVITY_NAME).equals("MM")) {
                isFineArtsVote = true;
            }
        }
        NetController.findActivityDetails(this, activityId);
    }

    /**
     * On code 200, stores the details and fills the name, school and cover views. schoolId must be
     * assigned before initView is called again, because the fine-arts URL reads it. Any other code
     * only shows the server message.
     */
    @Subscribe
    public void onEvent(FindActivityDetailsResponse findActivityDetailsResponse) {
        if (findActivityDetailsResponse.getCode() == 200) {
            dataBean = findActivityDetailsResponse.getData();
            schoolId = dataBean.getActivity().getActivitySchoolId();
            acName.setText(dataBean.getActivity().getActivityName());
            schoolName.setText(dataBean.getSchoolName());
            Glide.with(this).load(dataBean.getActivity().getActivityImg()).into(imgCover);
            // getActivitySign is compared with null first, so it returns a boxed value. Unboxing a
            // null for == 1 would throw, and a null sign is treated as "not 1".
            if (findActivityDetailsResponse.getData().getActivity().getActivitySign() != null
                    && findActivityDetailsResponse.getData().getActivity().getActivitySign() == 1) {
                activitySign = 1;
                publishContentText.setText(R.string.publish_activity_m_complete);
                publishActivityMCompleteText.setText(R.string.publish_activity_m_complete);
                // Runs initView again now that activitySign is 1 and schoolId comes from the
                // response. This rebuilds shareUrl, the QR bitmap and the red envelope dialog. The
                // else branch rebuilds them only for a fine-arts vote.
                initView(null);
                // The poster flag follows activitySign: 1 here, 0 in the else branch.
                NetController.getPoster(this, 1);
            } else {
                if (isFineArtsVote) {
                    initView(null);
                }
                NetController.getPoster(this, 0);
            }
        } else {
            ToastUtile.showText(this, findActivityDetailsResponse.getMsg());
        }
    }

    /**
     * Unlike the details response, the code here is a String and is compared with equals("200").
     */
    @Subscribe
    public void onEvent(GetPosterResponse getPosters) {
        if (getPosters.getCode().equals("200")) {
            this.getPosters = getPosters;
            if (null == getPosters) {
                poserLy.setVisibility(View.GONE);
                return;
            } else {
                poserLy.setVisibility(View.VISIBLE);
            }

            // A new list and adapter are created for every successful response, so a second
            // response replaces the grid instead of appending to it.
            posterSynthesiss = new ArrayList<>();
            adapter = new ActionPosterAdapter(posterSynthesiss, PublishCompleteActivity.this);
            adapter.setOnRecyclerViewItemChildClickListener(this);
            adapter.setOnRecyclerViewItemChildLongClickListener(this);
            posterList.setAdapter(adapter);

            if (null != this.getPosters) {
                // at most the first four posters are shown
                List<GetPosterResponse.DataBean> ads = new ArrayList<>();
                // Example: with 6 posters, ads receives indexes 0 to 3. With 2 posters it receives
                // only 0 and 1. With null data it stays empty and the grid shows nothing.
                if (null != getPosters.getData()) {
                    if (this.getPosters.getData().size() > 0) {
                        ads.add(this.getPosters.getData().get(0));
                    }
                }
                if (null != getPosters.getData()) {
                    if (this.getPosters.getData().size() > 1) {
                        ads.add(this.getPosters.getData().get(1));
                    }
                }
                if (null != getPosters.getData()) {
                    if (this.getPosters.getData().size() > 2) {
                        ads.add(this.getPosters.getData().get(2));
                    }
                }
                if (null != getPosters.getData()) {
                    if (this.getPosters.getData().size() > 3) {
                        ads.add(this.getPosters.getData().get(3));
                    }
                }
                for (GetPosterResponse.DataBean ads1 : ads) {
                    String url;
                    // When the activity's isShareReduce is 1, posterUrl2 is used. Any other value
                    // uses posterUrl1.
                    if (dataBean.getActivity().getIsShareReduce() == 1) {
                        url = ads1.getPosterUrl2();
                    } else {
                        url = ads1.getPosterUrl1();
                    }
                    // Each image loads asynchronously and is appended when ready, paired with the
                    // shareUrl current at that moment. Grid order therefore follows completion
                    // order rather than response order, and a failed load simply never appears.
                    Glide.with(this).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            posterSynthesiss.add(new PosterSynthesis(dataBean, resource, PublishCompleteActivity.this, ads1, shareUrl));
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        } else {
            // A failed response hides the whole poster section and toasts the server message.
            poserLy.setVisibility(View.GONE);
            ToastUtile.showText(this, getPosters.getMsg());
        }
    }

    @OnClick({R.id.img_back,
            R.id.ac_share,
            R.id.qinzi_qrcode_share,
            R.id.web_address_copy,
            R.id.sinup_qrcode_share,
            R.id.go_more_text,
            R.id.go_more_img
    })
    @Optional
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.ac_share:
                // Strips HTML tags, then "&nbsp;" entities. Example: "<p>Free&nbsp;class</p>"
                // becomes "Freeclass". If nothing is left, the fixed platform description is
                // shared instead.
                if (dataBean == null) {
                    break;
                }
                String description = dataBean.getActivity().getActivityDescription().replaceAll("</?[^>]+>", "");
                description = description.replaceAll("&nbsp;", "");
                if (TextUtils.isEmpty(description)) {
                    description = "免费、优质 幼教领域专属活动平台";
                }
                // The link shared has {activityId} filled in. Its title and description come from
                // the details, so this case needs dataBean, which the null check above guarantees.
                share(dataBean.getActivity().getActivityName(), description, shareUrl.replace("{activityId}", String.valueOf(activityId)), dataBean.getActivity().getActivityImg());
                break;
            // Writes qrBit to the public album first. Only on success is the same bitmap written
            // again, synchronously, to a private temp file, and that temp file is what shareImg
            // shares. A failure in either write shows the same toast.
            case R.id.sinup_qrcode_share:
                // 发布完成  分享
                BitmapWriter.jpg(qrBit)
                        .target(Storage.Public.External.Files.Album.drabedexQR())
                        .onSuccess(file -> {
                            try {
                                shareImg(BitmapWriter
                                        .jpg(qrBit)
                                        .target(Storage.Private.External.Files.umengShareTempImage(false))
                                        .write());
                            } catch (Exception e) {
                                Toaster.create("保存失败").error(e).show();
                            }
                        })
                        .onError(file -> Toaster.create("保存失败").error(file).show())
                        .write(PublishCompleteActivity.this);

                break;
            // Same save-then-share flow for the bundled qr_qinzi drawable. Each writer decodes its
            // own copy of the drawable because both are set to autoRecycle.
            case R.id.qinzi_qrcode_share:
                // 发布完成  分享
                BitmapWriter.jpg(BitmapFactory.decodeResource(getResources(), R.drawable.qr_qinzi))
                        .autoRecycle(true)
                        .target(Storage.Public.External.Files.Album.activityQinZiQrCode())
                        .onSuccess(file -> {
                            try {
                                shareImg(BitmapWriter
                                        .jpg(BitmapFactory.decodeResource(getResources(), R.drawable.qr_qinzi))
                                        .autoRecycle(true)
                                        .target(Storage.Private.External.Files.umengShareTempImage(false))
                                        .write());
                            } catch (Exception e) {
                                Toaster.create("保存失败").error(e).show();
                            }
                        })
                        .onError(file -> Toaster.create("保存失败").error(file).show())
                        .write(PublishCompleteActivity.this);

                break;
            // Copies the link with {activityId} filled in, the same text the long press on
            // web_address_text copies.
            case R.id.web_address_copy:
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("simple text copy", shareUrl.replace("{activityId}", String.valueOf(activityId)));
                cm.setPrimaryClip(mClipData);
                ToastUtile.showText(this, "已复制");
                break;
            // Both "more" controls open the full poster list with the poster response, details and
            // shareUrl. As the last case in the switch, it needs no break.
            case R.id.go_more_text:
            case R.id.go_more_img:
                ActionPosterActivity.startActivity(PublishCompleteActivity.this, getPosters, dataBean, shareUrl);
        }
    }

    /**
     * Returns false, so each long press here is reported to Android as not consumed.
     */
    @OnLongClick({R.id.qr_qinzi, R.id.qr_code_img, R.id.web_address_text})
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            // These two QR cases only save to the album and show a toast. Unlike the click
            // handlers, they do not open the share board.
            case R.id.qr_qinzi:
                BitmapWriter.jpg(BitmapFactory.decodeResource(getResources(), R.drawable.qr_qinzi))
                        .autoRecycle(true)
                        .target(Storage.Public.External.Files.Album.activityQinZiQrCode())
                        .onSuccess(file -> Toaster.show("二维码已保存至本地"))
                        .onError(file -> Toaster.create("保存失败").error(file).show())
                        .write(PublishCompleteActivity.this);
                break;
            case R.id.qr_code_img:
                BitmapWriter.jpg(qrBit)
                        .target(Storage.Public.External.Files.Album.drabedexQR())
                        .onSuccess(file -> Toaster.show("二维码已保存至本地"))
                        .onError(file -> Toaster.create("保存失败").error(file).show())
                        .write(PublishCompleteActivity.this);
                break;
            case R.id.web_address_text:
                ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("simple text copy", shareUrl.replace("{activityId}", String.valueOf(activityId)));
                cm.setPrimaryClip(mClipData);
                ToastUtile.showText(this, "已复制");
                break;
        }
        return false;
    }

    /**
     * Runs once from the base lifecycle, then again with null from the details handler. Each run
     * overwrites shareUrl, qrBit, redEnvelopesDialog, compressDialog and the grid layout manager.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        // Example: activitySign 1, not a vote, activityId 42. {activityId} becomes "42" and
        // {huihua} becomes "/huihua". With sign 0, {huihua} becomes an empty string. For a
        // fine-arts vote both branches build the same URL from schoolId.
        if (activitySign == 1) {
            if (!isFineArtsVote) {
                shareUrl = (BaseUrls.SHEAR_SINGUP_H5.replace("{activityId}", String.valueOf(activityId))).replace("{huihua}", "/huihua");
            } else {
                shareUrl = BaseUrls.SHEAR_FINE_ARTS_H5.replace("{userId}", String.valueOf(schoolId));
            }
        } else {
            if (!isFineArtsVote) {
                shareUrl = BaseUrls.SHEAR_SINGUP_H5.replace("{activityId}", String.valueOf(activityId)).replace("{huihua}", "");
            } else {
                shareUrl = BaseUrls.SHEAR_FINE_ARTS_H5.replace("{userId}", String.valueOf(schoolId));
            }
        }

        if (isFineArtsVote) {
            actionLj.setText("活动投票链接");
            actionHb.setText("活动投票海报");
            actionTp.setText("活动投票二维码");
            actionWz.setText("活动投票网址");
        }

        // Recreated on each run. umShareListenerLink shows it when the server reports a reward.
        redEnvelopesDialog = new RedEnvelopesDialog(this);
        webAddressText.setText(shareUrl);
        tvTitle.setText(R.string.publish_success);
        // The exclusive page overrides the publish-success title just set above, and swaps the
        // completion block for the bigDifference layout.
        if (getIntent().getBooleanExtra(IS_EXCLUSIVE, false)) {
            tvTitle.setText(R.string.my_exclusive);
            bigComplete.setVisibility(View.GONE);
            bigDifference.setVisibility(View.VISIBLE);
        }
        // Encodes the id-filled share URL into a 483-pixel bitmap with margin 2 and a centre logo.
        // Because initView rebuilds it, the QR code always matches the latest shareUrl.
        qrBit = new QREncode.Builder(this)
                .setSize(483)
                .setLogoBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_qr_qinzi_sm))//二维中间显示的logo
                .setColor(getResources().getColor(R.color.colorBlack))//二维码颜色
                .setMargin(2)
                .setParsedResultType(ParsedResultType.TEXT)
                .setContents(shareUrl.replace("{activityId}", String.valueOf(activityId)))
                .build().encodeAsBitmap();
        qrCodeImg.setImageBitmap(qrBit);

        compressDialog = KProgressHUD.create(this).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(false).setAnimationSpeed(2).setDimAmount(0.5f);
        posterList.setNestedScrollingEnabled(false);
        // Posters are laid out two per row. Nested scrolling is turned off so the list scrolls
        // with the page.
        posterList.setLayoutManager(new GridLayoutManager(this, 2));
    }

    /**
     * Opens a share board with three custom buttons. The callback acts only when share_media is
     * null and then dispatches on the button keyword: qq goes to QQ, wx to WEIXIN, friend to
     * WEIXIN_CIRCLE. Each share sends the same UMWeb card and reports to umShareListenerLink.
     */
    private void share(String title, String content, String url, String imgUrl) {
        UMWeb web = new UMWeb(url);
        web.setThumb(new UMImage(this, R.drawable.ic_qinzi_icon));
        web.setTitle(title);
        web.setDescription(content);

        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleText("分享到");

        // Inside the anonymous listener, this would refer to the listener, so the Activity is
        // captured in a local for the inner ShareAction calls.
        Activity activity = this;
        new ShareAction(PublishCompleteActivity.this)
                .addButton("qq_share_name", "qq", "ic_qq_share", "ic_qq_share")
                .addButton("wx_share_name", "wx", "ic_wx_share", "ic_qq_share")
                .addButton("friend_share_name", "friend", "ic_frend_share", "ic_qq_share")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media == null) {
                            if (snsPlatform.mKeyword.equals("qq")) {
                                new ShareAction(activity)
                                        .setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(web)
                                        .setCallback(umShareListenerLink)
                                        .share();
                            }
                            if (snsPlatform.mKeyword.equals("wx")) {
                                new ShareAction(activity)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(web)
                                        .setCallback(umShareListenerLink)
                                        .share();
                            }
                            if (snsPlatform.mKeyword.equals("friend")) {
                                new ShareAction(activity)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(web)
                                        .setCallback(umShareListenerLink)
                                        .share();
                            }
                        }
                    }
                })
                .open(config);
    }

    /**
     * A share listener whose only action is in onError: it shows a toast when the error message
     * contains the not-installed text.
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

            if (t.getMessage().contains("没有安装应用")) {
                ToastUtile.showText(PublishCompleteActivity.this, "没有安装应用");

            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    /**
     * Shares a local image file through the same three-button board as share. Results also go to
     * umShareListenerLink, so image shares can trigger the reward check too.
     */
    private void shareImg(File imgFile) {
        UMImage image = new UMImage(this, imgFile);
        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleText("分享到");
        new ShareAction(PublishCompleteActivity.this)
                .addButton("qq_share_name", "qq", "ic_qq_share", "ic_qq_share")
                .addButton("wx_share_name", "wx", "ic_wx_share", "ic_qq_share")
                .addButton("friend_share_name", "friend", "ic_frend_share", "ic_qq_share")
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (share_media == null) {
                            if (snsPlatform.mKeyword.equals("qq")) {
                                new ShareAction(PublishCompleteActivity.this)
                                        .setPlatform(SHARE_MEDIA.QQ)
                                        .withMedia(image)
                                        .setCallback(umShareListenerLink)
                                        .share();
                            }
                            if (snsPlatform.mKeyword.equals("wx")) {
                                new ShareAction(PublishCompleteActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .withMedia(image)
                                        .setCallback(umShareListenerLink)
                                        .share();
                            }
                            if (snsPlatform.mKeyword.equals("friend")) {
                                new ShareAction(PublishCompleteActivity.this)
                                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                        .withMedia(image)
                                        .setCallback(umShareListenerLink)
                                        .share();
                            }
                        }
                    }
                })
                .open(config);
    }


    /**
     * Per page instance. The first onStart sets it to false before the request is made, so later
     * shares never ask again, even if that first request failed.
     */
    private boolean isFirstShear = true;
    private RedEnvelopesDialog redEnvelopesDialog;

    /**
     * Handles results for both link and image shares. onStart runs the one-time reward check, and
     * onError shows the not-installed message.
     */
    private final UMShareListener umShareListenerLink = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // only the first share of this page asks the server for a share reward
            if (isFirstShear) {
                isFirstShear = false;
                // Wraps the callback-style NetController call in an Observable. Success emits the
                // response and completes. A network error becomes onError carrying the server's
                // message, which the empty error consumer below ignores.
                Observable.create(e -> NetController.selectShareIntegral(PublishCompleteActivity.this, activityId, new NetLocalInterface<SelectShareIntegralResponse>() {
                    @Override
                    public void netSuccess(SelectShareIntegralResponse response) {
                        e.onNext(response);
                        e.onComplete();
                    }

                    @Override
                    public void netError(RequestErrorBean requestErrorBean) {
                        e.onError(new Exception(requestErrorBean.getErrorMessage()));
                    }
                })).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(o -> {
                    SelectShareIntegralResponse response = (SelectShareIntegralResponse) o;
                    if (response.getCode().equals("200")) {
                        // The dialog appears only when switchState is 1 and shareState is 2, after
                        // a one-second pause. Any other combination shows nothing.
                        if (response.getData().getSwitchState() == 1 && response.getData().getShareState() == 2) {
                            try {
                                Thread.sleep(1000);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    redEnvelopesDialog.show(response.getData().getIntegral(), activityId);
                                }
                            });
                        }
                    } else {
                        ToastUtile.showText(PublishCompleteActivity.this, response.getMsg());
                    }
                }, e -> {

                }, () -> {
                });
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            if (t.getMessage().contains("没有安装应用")) {
                ToastUtile.showText(PublishCompleteActivity.this, "没有安装应用");
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Long pressing a poster child view runs the save-then-share flow: PNG to the album slot for
     * this position, then a second PNG to the private temp file that is shared. position indexes
     * posterSynthesiss, which follows load order.
     */
    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        Bitmap bitmap = posterSynthesiss.get(position).getOkImage();
        BitmapWriter.png(bitmap)
                .target(Storage.Public.External.Files.Album.poster(position))
                .onSuccess(file -> {
                    try {
                        shareImg(BitmapWriter.png(bitmap)
                                .target(Storage.Private.External.Files.umengShareTempImage(true))
                                .write());
                    } catch (Exception e) {
                        Toaster.create("保存失败").error(e).show();
                    }
                })
                .onError(file -> Toaster.create("保存失败").error(file).show())
                .write(PublishCompleteActivity.this);
        // Returns true, so no click (the preview) follows the long press.
        return true;
    }

    /**
     * img_cover opens a preview of the composed poster bitmap at this position. The other case
     * repeats the long-press save-and-share flow.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.img_cover:
                new PicturePreviewDialog(this).show(posterSynthesiss.get(position).getOkImage());
                break;

            case 2131299729:
                // save the poster to the album, then share it
                Bitmap bitmap = posterSynthesiss.get(position).getOkImage();
                BitmapWriter.png(bitmap)
                        .target(Storage.Public.External.Files.Album.poster(position))
                        .onSuccess(file -> {
                            try {
                                shareImg(BitmapWriter.png(bitmap)
                                        .target(Storage.Private.External.Files.umengShareTempImage(true))
                                        .write());
                            } catch (Exception e) {
                                Toaster.create("保存失败").error(e).show();
                            }
                        })
                        .onError(file -> Toaster.create("保存失败").error(file).show())
                        .write(PublishCompleteActivity.this);

                break;
        }

    }

    @Override
    protected int layout() {
        return R.layout.activity_publish_complete;
    }

    /**
     * Network errors reported to this page through the base class are ignored, so a failed details
     * request leaves the header empty and no posters are requested.
     */
    @Override
    protected void netError(RequestErrorBean requestErrorBean) {
    }
}
