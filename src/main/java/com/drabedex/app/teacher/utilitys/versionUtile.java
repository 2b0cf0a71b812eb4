/*
 * Checks the server for a newer app build and offers to install it. checkVersionCode sends an OkGo
 * request only when a network is present and parses the reply with Gson into an UpDataBean. It
 * passes that bean to detectionVersions, which compares it with the installed version code and may
 * show an update dialog. The dialog's update button calls downLoadApk, which asks for confirmation
 * when not on Wi-Fi before calling DownLoadApk.download. versionType decides whether outcomes that
 * need no action, a request error or an up-to-date app, are reported to the user: only mode 1
 * shows them.
 */
package com.drabedex.app.teacher.utilitys;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;
import com.drabedex.app.teacher.download.DownLoadApk;
import com.drabedex.app.teacher.download.UpDataBean;
import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.utils.ActivityUtilsKt;

public class versionUtile {

    /**
     * Passive mode for versionType: request errors and the up-to-date result produce no toast.
     */
    public static final int VERSION_PASSIVITY = 0; //被动版本检查
    /**
     * Active mode for versionType: request errors and the up-to-date result are each shown as a
     * toast.
     */
    public static final int VERSION_INITIATIVE =1; //主动版本检查

    /**
     * @param content 提示标题
     * @param versionType 0 被动监测，1 主动监测
     */
    public static void checkVersionCode(final Context context, final String content, int versionType) {
        // Without a connection no request is sent, and the no-network toast appears in both modes.
        boolean networkConnected = utile.isNetworkConnected(context);
        if (networkConnected) {
            OkGo.<String>get(Urls.VERSION_CODE_APK)
                    .params("ksRun", "1")
                    .execute(new AbsCallback<String>() {
                        @Override
                        public String convertResponse(okhttp3.Response response) throws Throwable {
                            // Reads the whole body as a string; onSuccess then receives this value
                            // as response.body().
                            return response.body().string();
                        }

                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.e("MainActivity", "CodeOnSuccess: " + response.body());
                            // A Gson parse failure, and any exception thrown inside
                            // detectionVersions such as a non-numeric local version code, ends
                            // here with a data-error toast in either mode.
                            try {
                                UpDataBean upDataBean = new Gson().fromJson(response.body(), UpDataBean.class);
                                versionUtile.detectionVersions(context, upDataBean, content, versionType);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(context, "后台数据有误", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            Log.e("MainActivity", "onError: ");
                            // In passive mode a failed request stays silent apart from the log
                            // line.
                            if (versionType == VERSION_INITIATIVE) {
                                Toast.makeText(context, "版本检测出错了", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } else {
            Toast.makeText(context, "当前无网络", Toast.LENGTH_SHORT).show();
        }
    }

    private static void detectionVersions(final Context context, final UpDataBean upDataBean, String content, int versionType) {
        String versionCode = utile.getVersionCode(context);
        // An empty local version code stops the check with a toast even in passive mode, because
        // there is nothing to compare.
        if (TextUtils.isEmpty(versionCode)) {
            Toast.makeText(context, "版本检测出错了", Toast.LENGTH_SHORT).show();
            return;
        }
        int versionCodeN = upDataBean.getVersionCode();
        // Only a strictly lower local code opens the dialog: local "105" against server 106
        // prompts, while 106 or 107 against 106 does not.
        if (Integer.parseInt(versionCode) < versionCodeN) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(content);
            builder.setMessage(upDataBean.getContentVN());
            builder.setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    versionUtile.downLoadApk(context, upDataBean.getAppUrl());
                    dialog.dismiss();
                }
            }).setCancelable(false);
            // isUpdate is compared as text after conversion, so only the value 1 counts as forced.
            // That case keeps a single button and stays non-cancelable; any other value adds a
            // cancel button and makes the dialog cancelable.
            if (!TextUtils.equals(Integer.toString(upDataBean.getIsUpdate()), "1")) {
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(true);
            }
            ActivityUtilsKt.fixShow(builder);
        } else {
            if (versionType == VERSION_INITIATIVE) {
                Toast.makeText(context, "已经是最新版本啦！", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * On Wi-Fi the download starts at once with a last argument of 2. Otherwise the user is asked
     * first, and the confirmed download passes 1 instead.
     */
    private static void downLoadApk(Context context, String appUrl) {
        // A one-element array lets the anonymous cancel listener change a value held by this
        // method, which a captured plain local cannot do in Java.
        final boolean[] isDownLoad = {true};
        if (!utile.hasWifiConnection(context)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("您当前网络非WIFI状态，是否继续下载？")
                    .setPositiveButton("下载", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            DownLoadApk.download(context, appUrl, "下载", "drabedex_down", 1);
                            dialog.dismiss();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    isDownLoad[0] = false;
                }
            });
            ActivityUtilsKt.fixShow(builder);
        } else {
            DownLoadApk.download(context, appUrl, "下载", "drabedex_down", 2);
        }
        boolean downLoadResult = isDownLoad[0];
    }

}
