/*
 * Reuses a two-field manager form as a class-rename screen. The second block is hidden, and the
 * first block holds the class name from the extras. Clicks are routed by view id through
 * onViewClicked. Save trims the name and sends it with the class id; on code 200 it sets RESULT_OK
 * and finishes, so the caller that started it for a result can reload. Other codes show the server
 * message, and a failed request shows a network error.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter;
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack;
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.BaseResponse;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Renames an AI class ("编辑班级"); "保存" sends the name and closes with RESULT_OK. */
public class AiaAddMannagerTwoActivity extends BaseActivity<BaseIPresenter> {
    /**
     * Intent extra keys shared by the launcher and initializationActivity.
     */
    private static final String CLASS_NAME = "CLASS_NAME", CLASS_ID = "CLASS_ID";
    /**
     * initializationActivity and onViewClicked use these view fields directly, so they must be
     * bound to the layout before initializationActivity runs.
     */
    ImageView imgBack;
    TextView tvTitle;
    TextView tvCompile;
    ImageView imgMore;
    ImageView imgMoreTitle;
    View viewXian;
    EditText managerName;
    RoundImageView oneXBtn;
    EditText managerPhone;
    RoundImageView towXBtn;
    TextView oneTitleText;
    TextView towTitleText;
    AutoRelativeLayout towBody;

    public static void startEidtClassActivity(Activity activity, String className, int classId) {
        Intent intent = new Intent(activity, AiaAddMannagerTwoActivity.class);
        intent.putExtra(CLASS_NAME, className);
        intent.putExtra(CLASS_ID, classId);
        // AiaClassManagerActivity.RESULT_CODE is used as the request code, so the result arrives
        // under that code in the calling activity.
        activity.startActivityForResult(intent, AiaClassManagerActivity.RESULT_CODE);
    }

    @Override
    protected int initView() {
        return R.layout.activity_aia_add_mannager_two;
    }

    @Override
    protected BaseIPresenter iPresenter() {
        return null;
    }

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        tvTitle.setText("编辑班级");
        tvCompile.setVisibility(View.VISIBLE);
        tvCompile.setText("保存");
        oneTitleText.setText("班级名称");
        managerName.setHint("请输入班级名称");
        managerName.setText(getIntent().getStringExtra(CLASS_NAME));
        // Hides the second block, leaving only the name field on screen.
        towBody.setVisibility(View.GONE);
    }

    /**
     * Dispatches by view id: back, clearing either field, or saving.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.one_x_btn:
                managerName.setText("");
                break;
            // Clears the phone field even though its block is hidden on this screen.
            case R.id.tow_x_btn:
                managerPhone.setText("");
                break;
            case R.id.tv_compile:
                // The name is trimmed, so a name of only spaces counts as empty.
                String name = managerName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入班级名称");
                    return;
                }
                // A missing class id extra sends -1. The request runs on the io scheduler and its
                // callbacks on the main thread, where the toasts, setResult and finish must run.
                NetHelper.instance().getAiApi().updateClassName(getIntent().getIntExtra(CLASS_ID, -1), name)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseNetCallBack<BaseResponse>() {
                            @Override
                            public void onNext(BaseResponse r) {
                                showToast(r.getCode() == 200 ? "修改成功" : r.getMsg());
                                if (r.getCode() == 200) {
                                    setResult(RESULT_OK);
                                    finish();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Keeps the base error handling before showing the toast.
                                super.onError(e);
                                showToast("网络错误");
                            }
                        }.openLoadingDialog(this));
                break;
        }
    }
}
