package com.drabedex.app.teacher.utilitys;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.my.bean.MessageCount;
import com.drabedex.app.teacher.shopping.LoginSuccessEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import de.greenrobot.event.EventBus;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sign-in with QQ or WeChat: the platform gives the user's uid, name and picture, and the server
 * (Urls.THIRD_LOGIN) decides; only its msg "200" signs the user in (same settings as the password sign-in).
 */
public class UMengLoginUtil {
    public interface Callback {
        void platformLoginSuccess();

        void showError();
    }

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Activity activity;
    private final boolean showToast;
    private final Callback callback;

    public UMengLoginUtil(Activity activity, boolean showToast, Callback callback) {
        this.activity = activity;
        this.showToast = showToast;
        this.callback = callback;
    }

    public void platformLogin(final SHARE_MEDIA platform) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA p) {
            }

            @Override
            public void onComplete(SHARE_MEDIA p, int action, Map<String, String> data) {
                serverLogin(platform, data);
            }

            @Override
            public void onError(SHARE_MEDIA p, int action, Throwable t) {
                callback.showError();
            }

            @Override
            public void onCancel(SHARE_MEDIA p, int action) {
                if (showToast) ToastUtile.showText(activity, "已取消登录");
            }
        });
    }

    private void serverLogin(SHARE_MEDIA platform, Map<String, String> data) {
        FormBody.Builder form = new FormBody.Builder().add("type", platform == SHARE_MEDIA.QQ ? "QQ" : "WEIXIN");
        for (String key : new String[]{"uid", "openid", "unionid", "name", "iconurl", "gender"}) {
            if (data.get(key) != null) form.add(key, data.get(key));
        }
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(new Request.Builder().url(Urls.THIRD_LOGIN).post(form.build()).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(callback::showError);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    body = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    body = "";
                }
                final String text = body;
                main.post(() -> onServerAnswer(text));
            }
        });
    }

    private void onServerAnswer(String text) {
        try {
            JSONObject json = new JSONObject(text);
            if (!"200".equals(json.optString("msg"))) {
                if (showToast) ToastUtile.showText(activity, json.optString("success", "登录失败"));
                return;
            }
            JSONObject user = json.getJSONObject("success");
            MySPreferences.putBoolean("login", true);
            MySPreferences.putLong("userId", user.getLong("userId"));
            MySPreferences.setStringData("userName", user.optString("userName"));
            MySPreferences.setStringData("phone", user.optString("mobile"));
            MySPreferences.setStringData("token", user.optString("token"));
            EventBus.getDefault().post(new MessageCount(user.optInt("messageCount")));
            EventBus.getDefault().post(new LoginSuccessEvent());
            callback.platformLoginSuccess();
        } catch (Exception e) {
            callback.showError();
        }
    }
}
