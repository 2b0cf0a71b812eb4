/*
 * Shows a school's certification state and routes to the next step. onCreate takes the school from
 * the "data" extra. Without it, onCreate shows the overlay renzhengZhehei and loads the school by
 * "id", which defaults to -1. Either path leads to show once a school is present, and show fills
 * the logo, state icon, label and submit button from the school's tag. data is shared by show and
 * onClick: submitting forwards it to AttestationSC3Activity and closes this screen.
 */
package com.drabedex.app.teacher.my.r2_0;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.activity.web.WebActivitySettings;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolDataBean;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolInfoBean;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * School certification state ("机构认证"). Extras: "data" (SchoolDataBean) or "id" (int; the school
 * is then loaded through NetController.schoolInfo). Shows logo and state by tag (4/0/-1 certified,
 * 2 in review, 3 failed with reason, 1 not certified); "提交认证材料" opens AttestationSC3Activity with
 * the school; "没有认证材料？" opens the customer-service page.
 */
public class AttestationSC2Activity extends AppCompatActivity implements View.OnClickListener {
    ImageView back, imgAffirmLogo, imgFlag;
    TextView title, tvFlag, tvNotHaveFile, tvSubimtFile;
    AutoRelativeLayout renzhengZhehei, activityAttestationSc2;
    private SchoolDataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attestation_sc2);
        ButterKnife.bind(this);
        title.setText("机构认证");
        back.setOnClickListener(this);
        tvNotHaveFile.setOnClickListener(this);
        tvSubimtFile.setOnClickListener(this);
        // Returning right after show skips the network load when the caller already passed the
        // school.
        data = (SchoolDataBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            show();
            return;
        }
        renzhengZhehei.setVisibility(View.VISIBLE);
        NetController.schoolInfo(this, getIntent().getIntExtra("id", -1), new NetLocalInterface<SchoolInfoBean>() {
            @Override
            public void netSuccess(SchoolInfoBean response) {
                renzhengZhehei.setVisibility(View.GONE);
                // A load that returns no school only hides the overlay; the screen stays unfilled,
                // and submit does nothing because onClick checks data.
                data = response.getData();
                if (data != null) show();
            }

            @Override
            public void netError(RequestErrorBean bean) {
                renzhengZhehei.setVisibility(View.GONE);
                ToastUtile.showText(AttestationSC2Activity.this, "网络异常，请稍后重试");
            }
        });
    }

    private void show() {
        renzhengZhehei.setVisibility(View.GONE);
        Glide.with(this).load(data.getMy_school_image1()).into(imgAffirmLogo);
        int tag = data.getTag();
        // Tags 4, 0 and -1 all count as certified; any tag other than these, 2 and 3 falls through
        // to "未认证".
        boolean done = tag == 4 || tag == 0 || tag == -1;
        imgFlag.setImageResource(done ? R.drawable.ic_attested : tag == 2 ? R.drawable.ic_attest_doing : tag == 3 ? R.drawable.ic_attest_not_out : R.drawable.ic_attest_not);
        // Example: tag 3 with reason R reads "<name>：认证失败 R", and tag 2 reads "<name>：认证中".
        tvFlag.setText(data.getMy_school_name() + "：" + (done ? "已认证" : tag == 2 ? "认证中" : tag == 3 ? "认证失败 " + data.getReason() : "未认证"));
        // Submit is offered only when the school is neither certified nor in review, which leaves
        // failed and not certified.
        tvSubimtFile.setVisibility(done || tag == 2 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == back) {
            finish();
        } else if (v == tvSubimtFile) {
            if (data == null) return;
            startActivity(new Intent(this, AttestationSC3Activity.class).putExtra("data", data));
            finish();
        } else {
            WebActivitySettings settings = new WebActivitySettings();
            settings.setTitleText("联系客服");
            MultipurposeWebActivity.startActivity(this).openNewPage(BaseUrls.CONTACT_CUSTOMER_SERVICE, settings);
        }
    }
}
