/*
 * Scans a QR code with the camera and sends its text to the server, where it is checked against
 * the activity id passed in at launch. startActivity hands the launch to a camera-permission
 * helper as a callback. Each scan result goes through onScannerCompletion, which starts the
 * request and shows a loading spinner. The answer comes back in onEvent or, on failure, in
 * netError, and both dismiss the spinner. Scanning restarts 0.5 seconds after a result dialog is
 * dismissed, or 3 seconds after an error toast. A hint overlay is hidden for good once the user
 * taps it or any toolbar control.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;
import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.response.QrcodeyanzResponse;
import com.drabedex.app.teacher.campaign.dialog.InspectTicketDialog;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.utilitys.PermissionsUtil;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utils.wrapper.Permissions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.Subscribe;

import java.net.URLDecoder;

public class InspectTicketActivity extends BasicKActivity implements OnScannerCompletionListener, DialogInterface.OnDismissListener {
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
    @BindView(R.id.scanner_view)
    ScannerView mScannerView;
    @BindView(R.id.light_open)
    AutoLinearLayout lightOpen;
    @BindView(R.id.permission_text)
    TextView permissionText;
    @BindView(R.id.phone_yp)
    TextView phoneYp;
    @BindView(R.id.tick_zhishi)
    ImageView tickZhishi;
    @BindView(R.id.tick_mezhi_sure)
    ImageView tickMezhiSure;
    @BindView(R.id.tick_tishi_kuang)
    AutoRelativeLayout tickTishiKuang;
    /**
     * Torch state, flipped on each light_open tap and passed to the scanner.
     */
    private boolean lightaOpen = false;
    private Intent intent;
    private KProgressHUD inspectLoading;
    /**
     * The "pan" flag in the "config" preferences records that the hint overlay was dismissed; once
     * it is true, the overlay starts hidden.
     */
    private SharedPreferences configTicksp;
    private SharedPreferences.Editor edit;
    private static final String ACTIVITY_ID = "ACTIVITY_ID";

    private InspectTicketDialog inspectTicketDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int layout() {
        return R.layout.activity_inspect_ticket;
    }

    @Override
    protected int pageId() {
        return 114;
    }

    @Override
    protected void initData() {
        NetController.queryAllHotWord(this);

        //检测权限使用情况
        if (!PermissionsUtil.cameraIsCanUse()) {
            PermissionsUtil.showPreDialog(this, "没有相机权限,请设置内打开相机权限");
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        configTicksp = getSharedPreferences("config", Context.MODE_PRIVATE);

        edit = configTicksp.edit();

        if (configTicksp.getBoolean("pan", false)) {
            tickTishiKuang.setVisibility(View.GONE);
        }
        tickTishiKuang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tickTishiKuang.setVisibility(View.GONE);
                edit.putBoolean("pan", true);
                // commit writes synchronously, so the flag is stored before the click returns.
                edit.commit();
            }
        });
        // Not cancellable, so it stays up until onEvent or netError dismisses it.
        inspectLoading = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("验票中")
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);
        tvTitle.setText("验票");
        tvCompile.setVisibility(View.VISIBLE);
        tvCompile.setText("验票记录");
        tvCompile.setTextColor(getResources().getColor(R.color.color_ff333333));

        mScannerView.setDrawText("请将二维码对准摄像头", 14, getResources().getColor(R.color.white), false, 40);
        mScannerView.setScanMode("QR_CODE");
        mScannerView.isScanFullScreen(false);
        mScannerView.isHideLaserFrame(false);
        mScannerView.setOnScannerCompletionListener(this);
        mScannerView.setLaserFrameSize(250, 250);
        mScannerView.setLaserFrameBoundColor(Color.rgb(103, 194, 86));

        // The activity id defaults to 0 when the intent has no ACTIVITY_ID extra. The same default
        // is used for the verification request and the records screen.
        inspectTicketDialog = new InspectTicketDialog(this, getIntent().getIntExtra(ACTIVITY_ID, 0));
        // Dismissing the dialog triggers onDismiss, which restarts the scanner preview.
        inspectTicketDialog.setOnDismissListener(this);

    }

    public static void startActivity(Context context, int activityId, String message) {
        MobclickAgent.onEvent(context, message);

        Permissions.target(context).camera()
                .explanation("相机权限说明", "便于您使用该功能扫描二维码，请您确认授权，否则无法使用该功能。")
                .easyApply(() -> {
                    Intent intent = new Intent(context, InspectTicketActivity.class);
                    intent.putExtra(ACTIVITY_ID, activityId);
                    context.startActivity(intent);
                });
    }

    @Override
    protected void netError(RequestErrorBean error) {
        // Only a failed verification request gets a toast and a scanner restart; other failed
        // requests just dismiss the spinner.
        if (error.getClassName().equals(QrcodeyanzResponse.class.getName())) {

            ToastUtile.showText(this, "服务器在偷懒~");
            mScannerView.restartPreviewAfterDelay(3000);
        }
        inspectLoading.dismiss();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On return with request code 18322 the camera is checked again. The preview resumes only
        // if the camera is usable; otherwise the dialog is shown again.
        if (requestCode == 18322) {
            if (!PermissionsUtil.cameraIsCanUse()) {
                PermissionsUtil.showPreDialog(InspectTicketActivity.this, "请设置打开相机权限");

            } else {
                mScannerView.onResume();
            }
        }
    }

    @Subscribe
    public void onEvent(QrcodeyanzResponse qrcodeyanzResponse) {
        inspectLoading.dismiss();
        // Code 200 passes the whole response to the dialog, and 314 and 315 open it in modes 3 and
        // 2. Any other code shows the server message and restarts scanning after 3 seconds.
        switch (qrcodeyanzResponse.getCode()) {
            case 200:
                inspectTicketDialog.show(qrcodeyanzResponse);
                break;
            case 314:
                inspectTicketDialog.show(3);
                break;
            case 315:
                inspectTicketDialog.show(2);
                break;
            default:
                ToastUtile.showText(InspectTicketActivity.this, qrcodeyanzResponse.getMsg());
                mScannerView.restartPreviewAfterDelay(3000);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scanner is resumed and paused along with the activity.
        mScannerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mScannerView.onPause();
    }

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        String resultUrl;
        try {
            // Escapes in the scanned text are decoded, so "a%20b" becomes "a b". A malformed
            // escape such as a lone % makes decode throw, and the raw text is sent instead.
            resultUrl = URLDecoder.decode(rawResult.getText());
        } catch (IllegalArgumentException e) {
            resultUrl = rawResult.getText();
        }

        // The spinner is shown after the request is started; onEvent or netError hides it.
        NetController.qrcodeyanz(this, getIntent().getIntExtra(ACTIVITY_ID, 0), resultUrl);
        inspectLoading.show();
    }

    @OnClick({R.id.tv_compile, R.id.phone_yp, R.id.light_open, R.id.img_back})
    @Optional
    public void onViewClicked(View view) {
        // Every branch hides the hint overlay and stores the pan flag before its own action.
        switch (view.getId()) {
            case R.id.tv_compile://跳转到验票记录
                tickTishiKuang.setVisibility(View.GONE);
                edit.putBoolean("pan", true);
                edit.commit();
                CheckrecordActivity.startActivity(this, getIntent().getIntExtra(ACTIVITY_ID, 0), "活动_验票_验票记录");
                break;
            case R.id.phone_yp://跳转到验票帮助
                tickTishiKuang.setVisibility(View.GONE);
                edit.putBoolean("pan", true);
                edit.commit();
                startActivity(new Intent(this, InspectTicketHelpActivity.class));
                break;
            case R.id.light_open:
                tickTishiKuang.setVisibility(View.GONE);
                edit.putBoolean("pan", true);
                edit.commit();
                // The flag is toggled first, so the first tap passes true and turns the light on.
                lightaOpen = !lightaOpen;
                mScannerView.toggleLight(lightaOpen);
                break;
            case R.id.img_back:
                tickTishiKuang.setVisibility(View.GONE);
                edit.putBoolean("pan", true);
                edit.commit();
                onBackPressed();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        mScannerView.restartPreviewAfterDelay(500);
    }
}
