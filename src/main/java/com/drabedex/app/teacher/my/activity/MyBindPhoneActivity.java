/*
 * Two-step phone binding for the signed-in user: the send button posts the phone to get a code,
 * and the bind button posts phone, code and oldMobile through AccountRequests, which adds userId
 * and token. A subclass overrides title and submitUrl to reuse the form for changing a phone. On
 * success the new phone is stored in preferences before UpdateUserInfo is posted.
 */
package com.drabedex.app.teacher.my.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lzy.okgo.OkGo;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.my.bean.UpdateUserInfo;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ToastUtile;

import de.greenrobot.event.EventBus;

/**
 * "绑定手机号": sends an SMS code to the phone (Urls.SEND_BIND_PHONE_CODE), then binds it with the code
 * (Urls.BIND_PHONE). On success the phone is stored, the profile reloads and the screen closes.
 * Extra "phone" (a phone being replaced) goes along as oldMobile.
 */
public class MyBindPhoneActivity extends AppCompatActivity {
    private EditText phoneEdit;
    private EditText codeEdit;

    /**
     * Read once in onCreate for the header text.
     */
    protected String title() {
        return "绑定手机号";
    }

    protected String submitUrl() {
        return Urls.BIND_PHONE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bind_phone);
        ((TextView) findViewById(R.id.title_text)).setText(title());
        phoneEdit = findViewById(R.id.bind_phone_edit);
        codeEdit = findViewById(R.id.bind_code_edit);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.bind_send_code_btn).setOnClickListener(v -> {
            // The send step uses the same length-only check as binding.
            if (checkPhone()) {
                AccountRequests.post(this, Urls.SEND_BIND_PHONE_CODE, body -> ToastUtile.showText(this, "验证码已发送"), "mobile", phone());
            }
        });
        findViewById(R.id.bind_phone_btn).setOnClickListener(v -> {
            String code = codeEdit.getText().toString().trim();
            // checkPhone shows its own toast.
            if (!checkPhone()) {
                return;
            }
            if (code.isEmpty()) {
                ToastUtile.showText(this, "请输入验证码");
                return;
            }
            // oldMobile comes from the "phone" extra; with no extra it is null and AccountRequests
            // leaves the field out.
            AccountRequests.post(this, submitUrl(), body -> {
                // Stored before the event is posted, so UpdateUserInfo listeners that read
                // preferences see the new phone.
                MySPreferences.setStringData("phone", phone());
                ToastUtile.showText(this, "绑定成功");
                EventBus.getDefault().post(new UpdateUserInfo(true));
                finish();
            }, "mobile", phone(), "code", code, "oldMobile", getIntent().getStringExtra("phone"));
        });
    }

    private String phone() {
        return phoneEdit.getText().toString().trim();
    }

    private boolean checkPhone() {
        // Only the trimmed length is checked, so any 11 characters pass and a 10-digit number
        // fails.
        if (phone().length() != 11) {
            ToastUtile.showText(this, "请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels posts still tagged with this screen, so their callbacks do not run after it is
        // gone.
        OkGo.getInstance().cancelTag(this);
    }
}
