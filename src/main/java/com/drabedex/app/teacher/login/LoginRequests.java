/*
 * Shared helpers of the code-login, register and password screens: the agreement link text, a
 * channel check, phone validation, a form POST and the storing of a signed-in user. A screen
 * checks the phone with checkPhone and sends the form with post. On a "200" answer post hands the
 * raw body to the screen's Ok callback. For a sign-in that body goes on to signIn, which parses it
 * as a RegisterBean, writes the user into preferences and posts the app events. Each request is
 * tagged with its activity, so the screen can cancel it by that tag when it is destroyed.
 */
package com.drabedex.app.teacher.login;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drabedex.app.teacher.my.bean.MessageCount;
import com.drabedex.app.teacher.shopping.LoginSuccessEvent;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.RegularUtil;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utilitys.utile;
import com.drabedex.app.teacher.zxiaotong3.event.MainPageEvent;

import org.json.JSONObject;

import de.greenrobot.event.EventBus;

/** Form posts of the code-login, register and password screens: msg "200" is success, else "success" holds the reason. */
final class LoginRequests {
    /** Extra of the login screens: opened from the "me" tab (the key of LoginActivity_OptionalPwd.IS_MY). */
    static final String IS_MY = "IS_MY";

    /**
     * Receives the raw JSON text of a successful answer, so each caller parses only what it needs.
     */
    interface Ok {
        void on(String body);
    }

    /** "注册即视为您已同意《小童园丁版使用协议》", the title opening the agreement. */
    static void agreement(final Activity a, TextView view) {
        SpannableStringBuilder builder = new SpannableStringBuilder("注册即视为您已同意");
        // The span runs from the end of the plain prefix to the end of the appended title, so only
        // the 《…》 part reacts to taps.
        int start = builder.length();
        builder.append("《小童园丁版使用协议》").setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                a.startActivity(new Intent(a, XTAgreementActivity.class));
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        view.setText(builder);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan, so
        // the agreement would not open.
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /** On the vivo channel (meta-data UMENG_CHANNEL) the WeChat / QQ sign-in is hidden. */
    static boolean isVivo(Activity a) {
        // Any failure, such as an absent meta-data bundle or an unknown package, is caught and
        // counts as not vivo.
        try {
            return "vivo".equals(a.getPackageManager().getApplicationInfo(a.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL"));
        } catch (Exception e) {
            return false;
        }
    }

    /** The phone checks of the login screen; toasts and gives false when one fails. */
    static boolean checkPhone(Activity a, String phone) {
        // The checks run in order and the first failing one gives the message: empty, then not
        // exactly 11 characters, then RegularUtil's mobile pattern. For example, a 10-digit input
        // gets 账号格式不正确 without reaching the pattern.
        String error = TextUtils.isEmpty(phone) ? "手机号不能为空" : phone.length() != 11 ? "账号格式不正确"
                : !RegularUtil.isMobileNoPhone(phone) ? "您输入的手机号格式不正确" : null;
        if (error != null) ToastUtile.showText(a, error);
        return error == null;
    }

    /** @param keyValues form fields, key then value */
    static void post(final Activity a, String url, final Ok ok, String... keyValues) {
        // With no network nothing is sent and ok is never called.
        if (!utile.isNetworkConnected(a)) {
            ToastUtile.showText(a, "当前无网络");
            return;
        }
        // Tagging with the activity lets a screen's onDestroy cancel the call through
        // OkGo.cancelTag.
        PostRequest<String> request = OkGo.<String>post(url).tag(a);
        // Arguments are read as pairs, so a trailing key without a value is ignored; for example,
        // five arguments post two fields.
        for (int i = 0; i + 1 < keyValues.length; i += 2) request.params(keyValues[i], keyValues[i + 1]);
        request.execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                // Reads the whole body as text; this string is what onSuccess parses and what the
                // Ok callback receives.
                return response.body().string();
            }

            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json;
                try {
                    // A body that is not a JSON object ends here with a toast and no callback.
                    json = new JSONObject(response.body());
                } catch (Exception e) {
                    ToastUtile.showText(a, "后台数据有误");
                    return;
                }
                // optString gives "" for a missing key, so an answer without msg counts as a
                // failure and toasts its success text, which may be empty.
                if ("200".equals(json.optString("msg"))) ok.on(response.body());
                else ToastUtile.showText(a, json.optString("success"));
            }

            @Override
            public void onError(Response<String> response) {
                // The failure toast is shown only while the activity is not finishing.
                super.onError(response);
                if (!a.isFinishing()) ToastUtile.showText(a, "无法连接服务器");
            }
        });
    }

    /** Keeps the user of a sign-in answer as the login screen does, and tells the app. */
    static void signIn(String body, boolean isMy) {
        // The body is the same text that post passed to Ok; the user sits under its success key.
        RegisterBean.SuccessBean user = new Gson().fromJson(body, RegisterBean.class).getSuccess();
        // Preferences are written before any event is posted, so listeners that read userId or
        // token see the new user.
        MySPreferences.putBoolean("login", true);
        MySPreferences.putLong("userId", user.getUserId());
        MySPreferences.setStringData("userName", user.getUserName());
        MySPreferences.setStringData("phone", user.getMobile());
        MySPreferences.setStringData("token", user.getToken());
        EventBus.getDefault().post(new MessageCount(user.getMessageCount()));
        // MainPageEvent(0) is posted only when the screen was opened with IS_MY set.
        if (isMy) EventBus.getDefault().post(new MainPageEvent(0));
        EventBus.getDefault().post(new LoginSuccessEvent());
    }
}
