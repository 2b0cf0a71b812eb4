/*
 * Stand-in for UMeng share SDK's com.umeng.socialize.ShareAction. No platform app is here.
 * open(config) shows no board: it becomes `lastBoard`, and a run taps a custom button with
 * clickBoard(keyword) (the listener gets that SnsPlatform and a null SHARE_MEDIA, as for custom
 * buttons). share() becomes `lastShare` (platform, media), calls onStart, then on the main thread
 * answers as the run set `answer`: null -> onCancel, "ok" -> onResult, any other text -> onError
 * with that message (e.g. "没有安装应用").
 */
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

import java.util.ArrayList;
import java.util.List;

public class ShareAction {
    public static ShareAction lastShare, lastBoard;
    public static String answer;
    public final Activity activity;
    public final List<SnsPlatform> buttons = new ArrayList<>();
    public SHARE_MEDIA platform;
    public BaseMediaObject media;
    public UMShareListener callback;
    public ShareBoardlistener boardListener;
    public ShareBoardConfig boardConfig;

    public ShareAction(Activity activity) { this.activity = activity; }

    public ShareAction setPlatform(SHARE_MEDIA platform) { this.platform = platform; return this; }
    public ShareAction withMedia(BaseMediaObject media) { this.media = media; return this; }
    public ShareAction setCallback(UMShareListener callback) { this.callback = callback; return this; }
    public ShareAction setShareboardclickCallback(ShareBoardlistener l) { boardListener = l; return this; }

    public ShareAction addButton(String showWord, String keyword, String icon, String grayIcon) {
        SnsPlatform p = new SnsPlatform();
        p.mShowWord = showWord; p.mKeyword = keyword; p.mIcon = icon; p.mGrayIcon = grayIcon;
        buttons.add(p);
        return this;
    }

    public void open(ShareBoardConfig config) { boardConfig = config; lastBoard = this; }

    public void share() {
        lastShare = this;
        if (callback == null) return;
        callback.onStart(platform);
        String a = answer;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (a == null) callback.onCancel(platform);
            else if (a.equals("ok")) callback.onResult(platform);
            else callback.onError(platform, new Throwable(a));
        });
    }

    /** Taps the custom button with this keyword on the last opened board; false if there is none. */
    public static boolean clickBoard(String keyword) {
        if (lastBoard == null || lastBoard.boardListener == null) return false;
        for (SnsPlatform p : lastBoard.buttons)
            if (p.mKeyword.equals(keyword)) { lastBoard.boardListener.onclick(p, null); return true; }
        return false;
    }
}
