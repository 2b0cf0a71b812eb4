/*
 * Stand-in for zxingscanner's com.mylhyl.zxing.scanner.ScannerView (camera preview + QR decoder).
 * No camera is here: it shows the hint text only. A run "scans" a code with deliver(text): the
 * scanner last resumed, if it is scanning, hands a QR_CODE Result and its parsed form to its
 * listener and then pauses, like the real one, until restartPreviewAfterDelay or onResume.
 */
package com.mylhyl.zxing.scanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.ResultParser;

public class ScannerView extends FrameLayout {
    public static ScannerView current;
    private OnScannerCompletionListener listener;
    private final TextView hint;
    private boolean resumed, scanning, light;
    public String scanMode;

    public ScannerView(Context context) { this(context, null); }
    public ScannerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    public ScannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        hint = new TextView(context);
        addView(hint, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setDrawText(String text, int textSizeDp, int color, boolean below, int marginDp) {
        hint.setText(text);
        hint.setTextSize(textSizeDp);
        hint.setTextColor(color);
    }

    public void setScanMode(String mode) { scanMode = mode; }
    public void isScanFullScreen(boolean full) { }
    public void isHideLaserFrame(boolean hide) { }
    public void setLaserFrameSize(int widthDp, int heightDp) { }
    public void setLaserFrameBoundColor(int color) { }
    public void setOnScannerCompletionListener(OnScannerCompletionListener l) { listener = l; }
    public void toggleLight(boolean on) { light = on; }
    public boolean isLightOn() { return light; }
    public boolean isScanning() { return scanning; }

    public void onResume() { resumed = scanning = true; current = this; }
    public void onPause() { resumed = scanning = false; }

    public void restartPreviewAfterDelay(long delayMs) { new Handler(Looper.getMainLooper()).postDelayed(() -> scanning = resumed, delayMs); }

    /** Scans `text` with the current scanner; false when no scanner is scanning. */
    public static boolean deliver(String text) {
        ScannerView v = current;
        if (v == null || !v.scanning || v.listener == null) return false;
        v.scanning = false;
        Result r = new Result(text, null, null, BarcodeFormat.QR_CODE);
        v.listener.onScannerCompletion(r, ResultParser.parseResult(r), null);
        return true;
    }
}
