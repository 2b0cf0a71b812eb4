/*
 * Shows a top-aligned, screen-sized dialog with ways to invite people to a school: face-to-face QR
 * code, phone, or a shared link. Callers use show(schoolId, name, code, tag), which stores the
 * school details and the tag before showing. onCreate inflates and binds the layout, applies the
 * same button visibility and sizes the window. Each button launches its screen or share, and then
 * the dialog dismisses.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ShareUtile;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.school.FaceToFaceActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.school.SchoolPhoneAppendActivity;

public class InvitationAppendSchoolDialog extends Dialog {
    @BindView(R.id.close_c_btn)
    ImageView closeCBtn;
    @BindView(R.id.phone_invitation_btn)
    TextView phoneInvitationBtn;
    @BindView(R.id.link_invitation_btn)
    TextView linkInvitationBtn;
    @BindView(R.id.qrcode_invitation_btn)
    TextView qrcodeInvitationBtn;
    private final Context context;
    private View contentView;
    private int schoolId;
    private String schoolName;
    private String schoolCode;
    private int tag;

    public InvitationAppendSchoolDialog(Activity context) {
        super(context, R.style.BaseDialog_Invitation);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_invitation_append_school, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        // On the first show, show() calls initView before super.show creates the views, while the
        // bound fields are still null. Visibility is therefore applied again here, once binding
        // has run.
        initView();
        onViewShow();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public void show(int schoolId, String name, String code, int tag) {
        this.schoolId = schoolId;
        this.schoolName = name;
        this.schoolCode = code;
        this.tag = tag;
        // On later shows the views already exist, so this call updates visibility before the
        // dialog appears.
        initView();
        super.show();
    }

    public void initView() {
        // The null checks cover the first show, when the views are not yet bound.
        if (qrcodeInvitationBtn != null) {
            // Only tag 4 shows the QR-code and link buttons, and any other tag hides both. The
            // phone button keeps its layout visibility.
            qrcodeInvitationBtn.setVisibility(tag != 4 ? View.GONE : View.VISIBLE);
        }
        if (linkInvitationBtn != null) {
            linkInvitationBtn.setVisibility(tag == 4 ? View.VISIBLE : View.GONE);
        }
    }

    private void onViewShow() {
        Window window = getWindow();
        window.setGravity(Gravity.TOP); // 此处可以设置dialog显示的位置

        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;  // 新位置X坐标
        params.y = 0; // 新位置Y坐标

        // Width and height are set to the full display size in pixels, so the window covers the
        // screen from its top-left corner.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels; // 宽度
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        params.height = getContext().getResources().getDisplayMetrics().heightPixels; // 高度
        params.alpha = 0x8; // 透明度

        window.setAttributes(params);
    }


    @Optional
    @OnClick({R.id.qrcode_invitation_btn, R.id.phone_invitation_btn, R.id.link_invitation_btn, R.id.close_c_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.qrcode_invitation_btn:// 扫码邀请
                FaceToFaceActivity.Companion.startActivity(context, schoolId, schoolCode, schoolName);
                break;
            case R.id.phone_invitation_btn:// 电话邀请
                // The cast holds because the constructor accepts only an Activity.
                SchoolPhoneAppendActivity.Companion.startActivity((Activity) context, this.schoolId);
                break;
            case R.id.link_invitation_btn: {// 链接邀请
                // For example, school id 37 yields the H5 base URL followed by
                // ?status=28&lookId=37&share=1.
                String url = BaseUrls.WEB_BASIC_H5 + "?status=28&lookId=" + schoolId + "&share=1";
                // The share title joins the stored user name with the school name.
                ShareUtile.shareNewWX((Activity) context, MySPreferences.getStringData
                        ("userName") + "老师正在邀请你加入" + schoolName + "机构", null, "快来加入我们的大家庭吧！", url, null);
            }
            break;
        }
        // The dialog is dismissed after every click, including the close button.
        this.dismiss();
    }

    /**
     * Spins the view one full turn about its centre in 500 ms at constant speed.
     */
    private void viewRotate(View view) {
        Animation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(500);
        view.startAnimation(rotateAnimation);
    }

    private void viewDownShow(View view) {
        Animation animation = new AnimationSet(true);
        animation.setRepeatMode(Animation.RESTART);
    }
}
