/*
 * Shows the signed-in user's QR card. initView fills the title, name and account and, when a saved
 * avatar file exists, a circular avatar. initData encodes a small JSON payload built from the
 * stored phone value into a black-on-white bitmap. Both methods read from MySPreferences, so the
 * screen shows whatever was last stored there. The back image closes the screen through
 * onViewClicked, and MyQrCodeActivity_ViewBinding attaches that handler.
 */
package com.drabedex.app.teacher.my.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.zxing.client.result.ParsedResultType;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.BasicKActivity;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.entity.QrCodeEntity;
import com.drabedex.app.teacher.utilitys.GlideCircleTransform;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;
import com.zhy.autolayout.AutoFrameLayout;

import java.io.File;

public class MyQrCodeActivity extends BasicKActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_more_title)
    ImageView imgMoreTitle;
    @BindView(R.id.img_head_phonograph)
    ImageView imgHeadPhonograph;
    @BindView(R.id.fl_head)
    AutoFrameLayout flHead;
    @BindView(R.id.tv_use_name)
    TextView tvUseName;
    @BindView(R.id.tv_use_account)
    TextView tvUseAccount;
    @BindView(R.id.qrcode_img)
    ImageView qrcodeImg;

    @Override
    protected int layout() {
        return R.layout.activity_my_qrcode;
    }

    @Override
    protected int pageId() {
        return 0;
    }

    @Override
    protected void initData() {
        // The payload pairs a type value of 3 with the phone string. If the preference comes back
        // null, String.valueOf turns it into the text "null" instead of failing.
        QrCodeEntity entity = new QrCodeEntity(3, String.valueOf(MySPreferences.getStringData("phone")));
        // Gson turns the entity into JSON and the encoder writes that JSON as plain text, so a
        // scanner reads back the JSON string. The bitmap is 483 by 483 pixels, with a margin of 1
        // around the code.
        Bitmap bitmap = new QREncode.Builder(this)
                .setSize(483)//二维码的宽高
                .setMargin(1)//设置白边
                .setColor(getResources().getColor(R.color.colorBlack))//二维码的颜色
                .setParsedResultType(ParsedResultType.TEXT)//扫描二维码结果的类型
                .setContents(new Gson().toJson(entity))
                .build()
                .encodeAsBitmap();
        qrcodeImg.setImageBitmap(bitmap);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.scan_code);
        // The avatar file is looked up by the stored user id. The isFile check means Glide is
        // called only when a file is actually on disk; otherwise the layout's default image stays.
        File headImg = Storage.Private.External.Files.userAvatar(MySPreferences.getLong("userId")).get();
        if (headImg.isFile()) {
            // Glide's memory and disk caches are both skipped, so an avatar replaced at the same
            // path shows the new picture rather than a cached copy.
            Glide.with(this).load(headImg).apply(new RequestOptions()
                    .transform(new GlideCircleTransform(MyQrCodeActivity.this))
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE))
                    .into(imgHeadPhonograph);
        }
        tvUseName.setText(MySPreferences.getStringData("userName"));
        tvUseAccount.setText(MySPreferences.getStringData("phone"));
    }

    @Override
    protected void netError(RequestErrorBean errorBean) {

    }


    /**
     * Back arrow handler; it delegates to onBackPressed, so it behaves the same as the system back
     * key.
     */
    @OnClick(R.id.img_back)
    @Optional
    public void onViewClicked() {
        onBackPressed();
    }
}
