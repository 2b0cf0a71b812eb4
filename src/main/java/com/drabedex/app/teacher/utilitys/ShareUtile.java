/*
 * Every entry point ends in a UMeng ShareAction: share() and shareNew() wrap the link in a UMWeb
 * through web() and hand it to shareMedia(), which opens a board of three custom buttons and
 * shares only once one is tapped. shareNewWX() builds the same UMWeb but sends it to WeChat at
 * once, without the board. Any call given a null listener gets a ToastListener, so the user still
 * sees one toast for success, failure or cancel. The host activity passes its own results on
 * through onActivityResult().
 */
package com.drabedex.app.teacher.utilitys;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;

/** Shares a web link through UMeng: a board with QQ, WeChat and WeChat Moments, or straight to WeChat. */
public class ShareUtile {

    public static void share(Activity activity, String title, String text, String url) {
        shareNew(activity, title, null, text, url, null);
    }

    /** @param imageUrl thumb picture address, null for none; @param listener null for the default toasts */
    public static void shareNew(final Activity activity, String title, String imageUrl, String text, String url, UMShareListener listener) {
        shareMedia(activity, web(activity, title, imageUrl, text, url), listener);
    }

    /** The same board for any media (a link or a picture). */
    public static void shareMedia(final Activity activity, final BaseMediaObject web, UMShareListener listener) {
        // A null listener is replaced here, so the callback set below is never null.
        final UMShareListener l = listener != null ? listener : new ToastListener(activity);
        ShareBoardConfig config = new ShareBoardConfig();
        config.setTitleText("分享到");
        new ShareAction(activity).addButton("qq_share_name", "qq", "ic_qq_share", "ic_qq_share")
                .addButton("wx_share_name", "wx", "ic_wx_share", "ic_wx_share")
                .addButton("friend_share_name", "friend", "ic_frend_share", "ic_frend_share")
                .setShareboardclickCallback((snsPlatform, media) -> {
                    // The button keyword picks the platform: "qq" gives QQ, "wx" gives WeChat
                    // friends, and any other keyword, such as "friend", gives WeChat Moments.
                    SHARE_MEDIA platform = "qq".equals(snsPlatform.mKeyword) ? SHARE_MEDIA.QQ
                            : "wx".equals(snsPlatform.mKeyword) ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE;
                    // A platform handed in by the board takes precedence over the keyword mapping;
                    // the custom buttons arrive with it null.
                    new ShareAction(activity).setPlatform(media != null ? media : platform).withMedia(web).setCallback(l).share();
                }).open(config);
    }

    /** Shares to WeChat friends at once. */
    public static void shareNewWX(Activity activity, String title, String imageUrl, String text, String url, UMShareListener listener) {
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web(activity, title, imageUrl, text, url))
                .setCallback(listener != null ? listener : new ToastListener(activity)).share();
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // The host's onActivityResult must call this so UMShareAPI receives results that come back
        // to the activity.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    private static UMWeb web(Activity activity, String title, String imageUrl, String text, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        // A null or empty imageUrl leaves the link without a thumb instead of building a UMImage.
        if (!TextUtils.isEmpty(imageUrl)) web.setThumb(new UMImage(activity, imageUrl));
        return web;
    }

    private static class ToastListener implements UMShareListener {
        private final Activity activity;

        ToastListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtile.showText(activity, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The cause is added after a colon only when it exists and has a message. For example,
            // t == null shows just "分享失败".
            ToastUtile.showText(activity, "分享失败" + (t != null && t.getMessage() != null ? "：" + t.getMessage() : ""));
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtile.showText(activity, "分享取消");
        }
    }
}
