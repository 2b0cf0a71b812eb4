/*
 * Stand-in for UMeng share SDK's com.umeng.socialize.UMShareAPI (social sign-in). No platform is
 * here: getPlatformInfo answers, on the main thread, with the user a run put in `users` for that
 * platform (onComplete), else with `authError` (onError) when set, else onCancel. isInstall answers
 * from `installed`. Nothing is signed in by itself.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {
    public static final Map<SHARE_MEDIA, Map<String, String>> users = new HashMap<>();
    public static final Set<SHARE_MEDIA> installed = new HashSet<>();
    public static Throwable authError;
    private static UMShareAPI instance;
    public UMShareConfig config;

    public static UMShareAPI get(Context context) {
        if (instance == null) instance = new UMShareAPI();
        return instance;
    }

    public void setShareConfig(UMShareConfig config) { this.config = config; }

    public void onActivityResult(int requestCode, int resultCode, Intent data) { }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) { return installed.contains(platform); }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            Map<String, String> user = users.get(platform);
            if (user != null) listener.onComplete(platform, 2, new HashMap<>(user));
            else if (authError != null) listener.onError(platform, 2, authError);
            else listener.onCancel(platform, 2);
        });
    }
}
