/*
 * Shows the account's stored phone number, opens the binding settings screen and signs the user
 * out. Signing out only resets stored preferences and announces the change over EventBus; no
 * request is sent from here.
 */
package com.drabedex.app.teacher.safety;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.event.LoginOutEvent;
import com.drabedex.app.teacher.my.activity.MyAccountBindActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;

import de.greenrobot.event.EventBus;

/**
 * "我的账户": the signed-in account, its settings (phone, password, third-party bindings) and sign-out.
 */
public class MyAccountActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ((TextView) findViewById(R.id.title_text)).setText("我的账户");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        findViewById(R.id.account_setting_btn).setOnClickListener(v -> startActivity(new Intent(this, MyAccountBindActivity.class)));
        findViewById(R.id.account_logout_btn).setOnClickListener(v -> {
            // Sign-out resets login to false, userId to -1 and token to empty; -1 is what the read
            // screen tests to spot a signed-out user. The LoginOutEvent is posted only after these
            // writes, so subscribers already see the cleared state.
            MySPreferences.putBoolean("login", false);
            MySPreferences.putLong("userId", -1);
            MySPreferences.setStringData("token", "");
            EventBus.getDefault().post(new LoginOutEvent());
            finish();
        });
    }

    /** The phone is read again on each return, as the settings screen may have bound or changed it. */
    @Override
    protected void onResume() {
        super.onResume();
        ((TextView) findViewById(R.id.account_phone_text)).setText(MySPreferences.getStringData("phone"));
    }
}
