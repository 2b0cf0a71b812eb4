/*
 * Scans QR codes with a ScannerView and acts on the decoded text. The REQUEST_CODE extra chooses
 * the mode: any value other than -1 returns the text to the caller. Otherwise an http or https
 * address opens in MultipurposeWebActivity, and any other text is shown as a toast while scanning
 * goes on.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.activity.web.WebActivitySettings;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.mylhyl.zxing.scanner.OnScannerCompletionListener;
import com.mylhyl.zxing.scanner.ScannerView;

/**
 * "扫一扫". Started for a result (REQUEST_CODE != -1) it returns the scanned text as "RESULT_QRCODE";
 * otherwise a scanned web address opens in the web screen and other text is shown.
 */
public class QrCodeScanningActivity extends BasicKActivity implements OnScannerCompletionListener {
    /**
     * Extra key for the mode; -1, also the default when the extra is missing, selects browse mode.
     */
    private static final String REQUEST_CODE = "REQUEST_CODE";
    private ScannerView scannerView;

    /**
     * Stores the request code in the extra too, so result mode is on for any code other than -1.
     */
    public static void startActivityForResult(Activity context, int requestCode) {
        context.startActivityForResult(new Intent(context, QrCodeScanningActivity.class).putExtra(REQUEST_CODE, requestCode), requestCode);
    }

    /**
     * Passing -1 gives browse mode. Any other value makes a scan set a result, even though nothing
     * was started for one.
     */
    public static void startActivity(Context context, int requestCode) {
        context.startActivity(new Intent(context, QrCodeScanningActivity.class).putExtra(REQUEST_CODE, requestCode));
    }

    @Override
    protected int layout() {
        return R.layout.activity_qr_code_scanning;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("扫一扫");
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        scannerView = findViewById(R.id.scanner_view);
        // Hint text below the scan frame; size 14, white, the false flag and offset 40 go straight
        // to ScannerView.
        scannerView.setDrawText("将二维码放入框内，即可自动扫描", 14, Color.WHITE, false, 40);
        scannerView.setScanMode("QR_CODE");
        // Scan frame of 250 by 250.
        scannerView.setLaserFrameSize(250, 250);
        scannerView.setOnScannerCompletionListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera preview is started and stopped together with the activity.
        scannerView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.onPause();
    }

    @Override
    public void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode) {
        String text = rawResult.getText();
        // Result mode wins over the URL check: every decoded text is returned, including web
        // addresses.
        if (getIntent().getIntExtra(REQUEST_CODE, -1) != -1) {
            setResult(RESULT_OK, new Intent().putExtra("RESULT_QRCODE", text));
        } else if (text.startsWith("http://") || text.startsWith("https://")) {
            MultipurposeWebActivity.startActivity(this).openNewPage(text, new WebActivitySettings());
        } else {
            ToastUtile.showText(this, text);
            // After a toast, the preview restarts in 2000 ms and the method returns without
            // finish(), so the user can scan again.
            scannerView.restartPreviewAfterDelay(2000);
            return;
        }
        // Reached only in result mode or after opening a web address.
        finish();
    }
}
