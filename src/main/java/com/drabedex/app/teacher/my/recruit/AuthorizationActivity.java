/*
 * Reuses the shared text-edit screen to authorise another user by phone number. initData writes a
 * title, hint, 11-character limit and input style into its own intent before it calls
 * super.initData. saveFinish takes the place of the normal save and posts the request. The request
 * is tagged with the activity, and onDestroy cancels that tag.
 */
package com.drabedex.app.teacher.my.recruit;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.drabedex.app.teacher.campaign.CurrencyEditTextActivity;
import com.drabedex.app.teacher.http.Urls2_0;
import com.drabedex.app.teacher.my.r2_0.bean.Bean;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ToastUtile;

/**
 * Authorises another user (by phone) to manage the school "schoolId": POST Urls2_0.SCHOOL_AUTHORIZATION
 * (userId, schoolId, phone) → code, msg; 200 closes the screen.
 */
public class AuthorizationActivity extends CurrencyEditTextActivity {

    public static void startActivity(Context context, int schoolId) {
        context.startActivity(new Intent(context, AuthorizationActivity.class).putExtra("schoolId", schoolId));
    }

    @Override
    protected void initData() {
        getIntent().putExtra("TEXT_TITLE", "授权管理").putExtra("TEXT_HINT", "请输入被授权人手机号")
                .putExtra("MAX_LENGTH", 11).putExtra("INPUT_STYLE", -2);
        super.initData();
    }

    @Override
    protected void saveFinish() {
        String phone = inputText.getText().toString().trim();
        // An empty or blank entry stops here with a toast and sends nothing, because trim turns
        // spaces into an empty string.
        if (TextUtils.isEmpty(phone)) {
            ToastUtile.showText(this, "请输入手机号");
            return;
        }
        hiddenKey();
        OkGo.<String>post(Urls2_0.SCHOOL_AUTHORIZATION).tag(this)
                .params("userId", MySPreferences.getLong("userId"))
                .params("schoolId", getIntent().getIntExtra("schoolId", -1))
                .params("phone", phone)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            Bean bean = new Gson().fromJson(response.body(), Bean.class);
                            ToastUtile.showText(AuthorizationActivity.this, bean.getMsg());
                            // The server message is shown in every case, and only code 200 closes
                            // the screen, so a rejected number can be corrected and sent again.
                            if (bean.getCode() == 200) finish();
                        } catch (Exception e) {
                            // Any exception while parsing or reading the bean lands here,
                            // including the null bean that Gson returns for an empty body.
                            ToastUtile.showText(AuthorizationActivity.this, "数据解析异常");
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        ToastUtile.showText(AuthorizationActivity.this, "网络异常，请稍后重试");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the pending request keeps its callbacks from toasting or finishing after the
        // screen is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
