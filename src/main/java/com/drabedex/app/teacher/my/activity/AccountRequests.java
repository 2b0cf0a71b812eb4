/*
 * Posts account forms for the signed-in user through OkGo. Each request carries userId and token
 * from preferences, plus the caller's non-null fields. A "200" answer hands the raw body to the
 * caller's Ok. The bind-phone and change-password screens use it.
 */
package com.drabedex.app.teacher.my.activity;

import android.app.Activity;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ToastUtile;

import org.json.JSONObject;

/** Account form posts (the user's userId and token plus fields): msg "200" is success, else "success" holds the reason. */
final class AccountRequests {
    interface Ok {
        void on(String body);
    }

    /** @param keyValues form fields, key then value; a null value is left out */
    static void post(final Activity a, String url, final Ok ok, String... keyValues) {
        // new boolean[0] passes an empty varargs flag list to OkGo's params, the same as passing
        // none.
        PostRequest<String> request = OkGo.<String>post(url).tag(a)
                .params("userId", MySPreferences.getLong("userId"), new boolean[0])
                .params("token", MySPreferences.getStringData("token"), new boolean[0]);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // Null values are skipped; for example, oldMobile is left out when MyBindPhoneActivity
            // gets no "phone" extra.
            if (keyValues[i + 1] != null) request.params(keyValues[i], keyValues[i + 1], new boolean[0]);
        }
        request.execute(new AbsCallback<String>() {
            @Override
            public String convertResponse(okhttp3.Response response) throws Throwable {
                return response.body().string();
            }

            @Override
            public void onSuccess(Response<String> response) {
                JSONObject json;
                try {
                    json = new JSONObject(response.body());
                } catch (Exception e) {
                    ToastUtile.showText(a, "后台数据有误");
                    return;
                }
                // As in the login posts, a missing msg reads as "" and counts as a failure, which
                // only shows a toast.
                if ("200".equals(json.optString("msg"))) ok.on(response.body());
                else ToastUtile.showText(a, json.optString("success"));
            }
        });
    }
}
