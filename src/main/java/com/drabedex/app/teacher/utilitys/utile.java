package com.drabedex.app.teacher.utilitys;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.drabedex.app.teacher.utils.wrapper.storage.Storage;
import com.library.app.wrapper.io.BitmapWriter;
import com.yalantis.ucrop.UCrop;

import java.io.File;

/** General helpers: network state, app version, keyboard, text checks, bitmaps. */
public class utile {

    public static boolean isNetworkConnected(Context context) {
        if (context == null) return false;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    public static boolean hasWifiConnection(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** The version code as text, "" when unknown. */
    public static String getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    public static String getVersionCodeName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /** True when the text holds an emoji (or another character outside the basic plane). */
    public static boolean noContainsEmoji(String text) {
        if (text == null) return false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F) return true;
        }
        return false;
    }

    public static void packUpKeyBoard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** Sets the hint in the given size (sp). */
    public static void setEdithint(EditText editText, int sizeSp, String hint) {
        SpannableString s = new SpannableString(hint);
        s.setSpan(new AbsoluteSizeSpan(sizeSp, true), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        editText.setHint(s);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Opens the crop screen for the picture; the result comes back to the activity with requestCode. */
    public static void startUCrop(Activity activity, Uri source, int requestCode, float ratioX, float ratioY) {
        File out = new File(Storage.Private.External.Dirs.uCropOutput().get(), "crop_" + System.currentTimeMillis() + ".jpg");
        UCrop.of(source, Uri.fromFile(out)).withAspectRatio(ratioX, ratioY).start(activity, requestCode);
    }

    public static void startUCrop(Activity activity, String path, int requestCode, float ratioX, float ratioY) {
        startUCrop(activity, Uri.fromFile(new File(path)), requestCode, ratioX, ratioY);
    }

    /** A client for one accurate fix with the address. */
    public static AMapLocationClient getLocationClient(Context context) {
        AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
        client.setLocationOption(new AMapLocationClientOption().setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
                .setOnceLocation(true).setNeedAddress(true));
        return client;
    }

    /** Keeps the signed-in user's avatar as a file (read by the QR code screen). */
    public static void setPicToView(Bitmap bitmap) {
        if (bitmap == null) return;
        try {
            BitmapWriter.jpg(bitmap).target(Storage.Private.External.Files.userAvatar(MySPreferences.getLong("userId"))).write();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
