/*
 * Password change for the signed-in user. The button validates in order: the old password is
 * present, the new one has at least 8 characters, and the repeat matches. Only then does it post
 * oldPassword and password through AccountRequests and close on a "200" answer.
 */
package com.drabedex.app.teacher.my.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.utilitys.ToastUtile;

/**
 * "修改密码": the old password and the new one twice (at least 8 characters), posted to Urls.CHANGE_PASSWORD.
 */
public class MyChangePassWordActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_change_password);
        ((TextView) findViewById(R.id.title_text)).setText("修改密码");
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        EditText oldEdit = findViewById(R.id.old_password_edit);
        EditText newEdit = findViewById(R.id.new_password_edit);
        EditText againEdit = findViewById(R.id.again_password_edit);
        findViewById(R.id.change_password_btn).setOnClickListener(v -> {
            // Passwords are not trimmed, so spaces count toward the 8 characters and must match in
            // both fields.
            String newPassword = newEdit.getText().toString();
            // The checks stop at the first failure, so each tap shows one toast; an empty old
            // password is reported even when the new ones differ.
            if (oldEdit.getText().length() == 0) {
                ToastUtile.showText(this, "请输入原密码");
            } else if (newPassword.length() < 8) {
                ToastUtile.showText(this, "密码至少8位");
            } else if (!newPassword.equals(againEdit.getText().toString())) {
                ToastUtile.showText(this, "两次输入的密码不一致");
            } else {
                // AccountRequests adds userId and token; the answer body is not read beyond its
                // msg.
                AccountRequests.post(this, Urls.CHANGE_PASSWORD, body -> {
                    ToastUtile.showText(this, "修改成功");
                    finish();
                }, "oldPassword", oldEdit.getText().toString(), "password", newPassword);
            }
        });
    }
}
