package com.drabedex.app.teacher.utilitys;

import android.app.Activity;
import android.content.Intent;

import com.drabedex.app.teacher.campaign.bean.event.LoginOutEvent;
import com.drabedex.app.teacher.login.LoginActivity_OptionalPwd;

import de.greenrobot.event.EventBus;

/** The sign-in has expired (server message "316"): signs the user out and opens the sign-in screen. */
public class tokenUtilitys {
    public static void ColseAPP(Activity activity) {
        MySPreferences.putBoolean("login", false);
        MySPreferences.putLong("userId", -1);
        MySPreferences.setStringData("token", "");
        ToastUtile.showText(activity, "登录已过期，请重新登录");
        EventBus.getDefault().post(new LoginOutEvent());
        activity.startActivity(new Intent(activity, LoginActivity_OptionalPwd.class));
    }
}
