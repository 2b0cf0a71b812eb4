/*
 * Shows a customer-service QR code under a fixed title. A long press on the image saves the
 * bundled QR drawable as a JPEG to a public album location. A toast then reports success, or
 * failure together with the error.
 */
package com.drabedex.app.teacher.my.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;
import butterknife.Optional;

import com.library.app.wrapper.io.BitmapWriter;
import com.library.app.wrapper.toast.Toaster;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.BasicKActivity;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;

public class CustomerServiceWXActivity extends BasicKActivity {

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
    @BindView(R.id.qr_code_img)
    ImageView qrCodeImg;


    @Override
    protected int layout() {
        return R.layout.activity_customer_service_wx;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("微信客服");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void netError(RequestErrorBean errorBean) {

    }

    @Override
    protected int pageId() {
        return  -1;
    }


    /**
     * Returns true so the long press is consumed and no click is delivered after it.
     */
    @OnLongClick(R.id.qr_code_img)
    public boolean onViewLongClicked(View view) {
        BitmapWriter.jpg(BitmapFactory.decodeResource(getResources(), R.drawable.qr_code_cs_wx))
                .autoRecycle(true)
                .target(Storage.Public.External.Files.Album.dalbeNorWx())
                .onSuccess(file -> Toaster.show("二维码已保存至本地"))
                .onError(e -> Toaster.create("二维码保存失败").error(e).show())
                .write(this);

        return true;
    }

    /**
     * Bound to both the back arrow and the QR image, but only the back arrow acts; a plain tap on
     * the QR image does nothing.
     */
    @OnClick({R.id.img_back, R.id.qr_code_img})
    @Optional
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_back) {
            onBackPressed();
        }
    }
}
