/*
 * Loads one school by its "id" extra and shows it read-only, with an optional note, share action
 * and edit action. The note and share URL come from extras and are fixed before the load. data is
 * filled by the network callback and read later by the share and edit click handlers, so those
 * handlers see whatever has loaded at click time. After a successful load, show builds the text
 * block and the photo strip, and the edit button's visibility is set.
 */
package com.drabedex.app.teacher.my.r2_0;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolDataBean;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolInfoBean;
import com.drabedex.app.teacher.utilitys.ShareUtile;
import com.drabedex.app.teacher.utilitys.ToastUtile;

/**
 * Preview of one school profile. Extras: "id" (int), "dialogMsg" (certification note, shown when
 * set), "shareUrl" (share menu when set), "isChange" (true: no edit button). Loads the school through
 * NetController.schoolInfo; "编辑" opens CompileSchoolIFActivity with it.
 */
public class MySchoolInfoActivity extends AppCompatActivity {
    /**
     * Null until schoolInfo succeeds with a school; until then the share title uses an empty name
     * and edit forwards null.
     */
    private SchoolDataBean data;

    /**
     * Puts only "id", so the note, share and "isChange" extras are absent and edit visibility
     * depends on the tag alone.
     */
    public static void startActivity(Context context, int id) {
        context.startActivity(new Intent(context, MySchoolInfoActivity.class).putExtra("id", id));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_school_info);
        ((TextView) findViewById(R.id.tv_title)).setText("机构信息");
        findViewById(R.id.img_back).setOnClickListener(v -> finish());
        final String msg = getIntent().getStringExtra("dialogMsg");
        final String shareUrl = getIntent().getStringExtra("shareUrl");
        TextView reason = findViewById(R.id.tv_school_reason);
        reason.setText(msg);
        reason.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        View share = findViewById(R.id.img_more);
        // Share appears only when a share URL was given; its title puts a fixed label before the
        // name loaded so far.
        share.setVisibility(TextUtils.isEmpty(shareUrl) ? View.GONE : View.VISIBLE);
        share.setOnClickListener(v -> ShareUtile.share(this, "小童园丁版：" + (data == null ? "" : data.getMy_school_name()), "", shareUrl));
        TextView edit = findViewById(R.id.tv_compile);
        edit.setText("编辑");
        edit.setOnClickListener(v -> {
            // Forwards the loaded school with the same note and share URL, then closes this
            // preview.
            startActivity(new Intent(this, CompileSchoolIFActivity.class).putExtra("data", data).putExtra("dialogMsg", msg).putExtra("shareUrl", shareUrl));
            finish();
        });
        NetController.schoolInfo(this, getIntent().getIntExtra("id", -1), new NetLocalInterface<SchoolInfoBean>() {
            @Override
            public void netSuccess(SchoolInfoBean response) {
                data = response.getData();
                // A success answer without a school shows the server's msg and leaves the screen
                // unfilled.
                if (data == null) {
                    ToastUtile.showText(MySchoolInfoActivity.this, response.getMsg());
                    return;
                }
                show();
                // Edit is hidden when the caller set "isChange" or when the school is in review
                // (tag 2).
                edit.setVisibility(getIntent().getBooleanExtra("isChange", false) || data.getTag() == 2 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void netError(RequestErrorBean bean) {
                ToastUtile.showText(MySchoolInfoActivity.this, "网络异常，请稍后重试");
            }
        });
    }

    private void show() {
        // A schoolType of 1 reads 培训机构 and 2 reads 幼儿园; null or any other value prints an empty
        // string.
        Integer type = data.getSchoolType();
        ((TextView) findViewById(R.id.tv_school_name)).setText(data.getMy_school_name());
        ((TextView) findViewById(R.id.tv_school_info)).setText("机构类别：" + (type == null ? "" : type == 1 ? "培训机构" : type == 2 ? "幼儿园" : "")
                + "\n所在地址：" + text(data.getMy_school_address()) + text(data.getMy_school_address_detailed())
                + "\n机构性质：" + text(data.getNature())
                + "\n机构规模：" + (data.getMy_school_unit_size() == null ? "" : data.getMy_school_unit_size())
                + "\n咨询电话：" + text(data.getMy_school_phone())
                + "\n机构网址：" + text(data.getMy_school_web_address())
                + "\n机构简介：" + text(data.getMy_school_content())
                + "\n机构福利：" + text(data.getWelfare()));
        LinearLayout photos = findViewById(R.id.ll_school_photos);
        // Clearing first keeps repeated calls from stacking thumbnails.
        photos.removeAllViews();
        // Walks the five image slots in order and skips empty or null URLs, so two filled slots
        // give two thumbnails.
        for (String url : new String[]{data.getMy_school_image1(), data.getMy_school_image2(), data.getMy_school_image3(), data.getMy_school_image4(), data.getMy_school_image5()}) {
            if (TextUtils.isEmpty(url)) continue;
            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Size and margin are raw pixels: 240 by 180, with 12 to the right.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(240, 180);
            lp.rightMargin = 12;
            photos.addView(img, lp);
            Glide.with(this).load(url).into(img);
        }
    }

    /**
     * Keeps null fields from printing as "null" in the joined text.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }
}
