/*
 * Sets the fee and promotion options of an activity request and publishes it. The request comes in
 * as a serializable extra, and fill() copies the fee and the two check boxes back into it.
 * Publishing sends it with status 2; on success it returns the request to the caller, posts update
 * and completion events, and opens the completion screen. Going back also returns the edited
 * request, so the caller always gets the latest field values.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.entity.ActionDataUpdateEvent;
import com.drabedex.app.teacher.campaign.bean.event.PublishCompleteEvent;
import com.drabedex.app.teacher.campaign.bean.request.AddActivityRequest;
import com.drabedex.app.teacher.campaign.bean.response.UpdateActivityResponse;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

/**
 * "活动费用推广": the last publish step. Sets the fee, refund and share discount of the activity and
 * publishes it (status 2). The request goes back to the caller as "RESULT_ADD_ACTIVITY".
 */
public class ExtensionActivity extends BasicKActivity {
    /**
     * The one request object that initView reads from and that fill(), publish() and
     * onBackPressed() write to and return.
     */
    private AddActivityRequest request;
    private EditText feeEdit;
    private CheckBox refundCheck, shareReduceCheck;

    /**
     * Logs the analytics event named by umeng before launching. DAYS only feeds the "活动共N天" label.
     */
    public static void startActivityForResult(Activity context, int code, int days, AddActivityRequest request, String umeng) {
        MobclickAgent.onEvent(context, umeng);
        Intent intent = new Intent(context, ExtensionActivity.class);
        intent.putExtra("DAYS", days);
        intent.putExtra("ADD_ACTIVITY_REQUEST", request);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected int layout() {
        return R.layout.activity_extension;
    }

    @Override
    protected void initData() {
        request = (AddActivityRequest) getIntent().getSerializableExtra("ADD_ACTIVITY_REQUEST");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("活动费用推广");
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.days_text)).setText("活动共" + getIntent().getIntExtra("DAYS", 0) + "天");
        feeEdit = findViewById(R.id.fee_edit);
        refundCheck = findViewById(R.id.refund_check);
        shareReduceCheck = findViewById(R.id.share_reduce_check);
        // A fee of 0 or less leaves the box empty rather than showing "0.0".
        if (request.getActivityFee() > 0) feeEdit.setText(String.valueOf(request.getActivityFee()));
        // A null refund flag counts as unchecked.
        refundCheck.setChecked(request.getIsSupportRefund() != null && request.getIsSupportRefund() == 1);
        // A null share discount is shown as 5 in the label only; the value is not written into the
        // request.
        double reduce = request.getShareReduceMoney() == null ? 5 : request.getShareReduceMoney();
        shareReduceCheck.setText("家长分享后报名立减" + reduce + "元");
        shareReduceCheck.setChecked(request.getIsShareReduce() == 1);
        findViewById(R.id.publish_btn).setOnClickListener(v -> publish());
    }

    /**
     * Reads the widgets back into request. It runs both before publishing and on back.
     */
    private void fill() {
        String fee = feeEdit.getText().toString().trim();
        // An empty box or a lone "." means 0. For example "12.5" gives 12.5 and "." gives 0.
        request.setActivityFee(TextUtils.isEmpty(fee) || fee.equals(".") ? 0 : Double.parseDouble(fee));
        request.setIsSupportRefund(refundCheck.isChecked() ? 1 : 0);
        request.setIsShareReduce(shareReduceCheck.isChecked() ? 1 : 0);
    }

    private void publish() {
        fill();
        // Status 2 is set before sending. Both failure paths put it back to 1, so a later back
        // press returns the request with status 1.
        request.setActivityStatus(2);
        NetController.updateActivity(this, request, new NetLocalInterface<UpdateActivityResponse>() {
            @Override
            public void netSuccess(UpdateActivityResponse response) {
                if (response.getCode() != 200) {
                    request.setActivityStatus(1);
                    ToastUtile.showText(ExtensionActivity.this, response.getMsg());
                    return;
                }
                // The result is set before finish(), so the caller receives the published request.
                setResult(RESULT_OK, new Intent().putExtra("RESULT_ADD_ACTIVITY", request));
                EventBus.getDefault().post(new ActionDataUpdateEvent());
                // The completion screen uses imageUrl, or activityImg when imageUrl is empty.
                PublishCompleteActivity.startActivity(ExtensionActivity.this, request.getId(), request.getActivityName(),
                        request.getActivityDescription(), "", TextUtils.isEmpty(request.getImageUrl()) ? request.getActivityImg() : request.getImageUrl());
                EventBus.getDefault().post(new PublishCompleteEvent());
                finish();
            }

            @Override
            public void netError(RequestErrorBean requestErrorBean) {
                request.setActivityStatus(1);
                ToastUtile.showText(ExtensionActivity.this, "发布失败，请稍后重试");
            }
        });
    }

    /**
     * Back, including the title bar arrow, keeps the edits: it fills the request and returns it
     * with RESULT_OK, so the caller gets a result even without publishing.
     */
    @Override
    public void onBackPressed() {
        fill();
        setResult(RESULT_OK, new Intent().putExtra("RESULT_ADD_ACTIVITY", request));
        super.onBackPressed();
    }
}
