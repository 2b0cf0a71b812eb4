/*
 * Shows the profile passed in by the caller: the JSON extra is parsed back into
 * MyInfoBean.SuccessBean, and its avatar, name, account and phone fill the layout.
 */
package com.drabedex.app.teacher.my.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.my.bean.MyInfoBean;
import com.drabedex.app.teacher.utilitys.GlideCircleTransform;

/**
 * "个人信息": the profile handed in as extra "info" (JSON of MyInfoBean.SuccessBean).
 */
public class MyInfoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        findViewById(R.id.back_btn).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_text)).setText("个人信息");
        // A missing extra makes Gson return null, so the screen keeps only its title and back
        // button.
        MyInfoBean.SuccessBean info = new Gson().fromJson(getIntent().getStringExtra("info"), MyInfoBean.SuccessBean.class);
        if (info == null) {
            return;
        }
        // The avatar is cropped round by GlideCircleTransform; a failed load shows
        // ic_default_head.
        Glide.with(this).load(info.getUserImage())
                .apply(new RequestOptions().error(R.drawable.ic_default_head).transform(new GlideCircleTransform(this)))
                .into((ImageView) findViewById(R.id.my_info_head));
        ((TextView) findViewById(R.id.my_info_name)).setText(info.getUserName());
        ((TextView) findViewById(R.id.my_info_account)).setText(info.getVsername());
        ((TextView) findViewById(R.id.my_info_phone)).setText(info.getMobile());
    }
}
