/*
 * Adds a "turn on GPS" step to a permission request built on BaseIntentPermissionManager. target
 * makes a fresh instance for an activity, and openGps registers an IntentTask through add. The
 * task's interceptor decides whether to continue silently, prompt the user or cancel. Its starter
 * opens the system location settings screen for a result, and its output asserter counts GPS being
 * on afterwards as success.
 */
package com.drabedex.app.teacher.utils.wrapper;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.library.app.utils.location.LocationUtils;
import com.library.app.wrapper.intent.DefaultOutputAsserter;
import com.library.app.wrapper.intent.IntentTask;
import com.library.app.wrapper.intent.IntentTaskOutput;
import com.library.app.wrapper.permission.BaseIntentPermissionManager;
import com.library.app.wrapper.utils.AppContext;
import com.library.app.wrapper.utils.CancelledException;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.dialog.PromptDialog;

/**
 * 关于Activity相关的Permission，只处理fragment.startActivityForResult返回的结果（IntentTask）
 */
public class IntentPermissions extends BaseIntentPermissionManager<IntentPermissions> {

    /**
     * An identifier for this task; it is not an Android manifest permission.
     */
    public static final String PERMISSION_OPEN_GPS = "wrapper.permission.OPEN_GPS";

    protected IntentPermissions(Activity activity) {
        super(activity);
    }

    /**
     * @param activity 当前Activity
     * @return permission
     */
    public static IntentPermissions target(Activity activity){
        // Each call returns a new instance. openGps returns the result of add, which the base
        // class's type parameter types as IntentPermissions, so calls can be chained.
        return new IntentPermissions(activity);
    }

    /**
     * @param alertTitle 弹框提示的内容，为null时不弹框
     * @return this
     */
    public IntentPermissions openGps(String alertTitle){
        return add(new IntentTask.Builder()
                .id(PERMISSION_OPEN_GPS)
                .name("打开GPS定位服务")
                .interceptor((activity, task, chain) -> {
                    // If GPS is already on, the chain gets a ready RESULT_OK output. If alertTitle
                    // is null, the chain continues with no prompt, the same call that the dialog's
                    // confirm button makes.
                    if (LocationUtils.isGpsEnabled(activity)){
                        chain.proceed(new IntentTaskOutput(Activity.RESULT_OK, null));
                    }else if (alertTitle == null){
                        chain.proceed();
                    }else{
                        final PromptDialog dialog = new PromptDialog(activity);
                        dialog.setTitle("GPS定位服务已关闭");
                        dialog.setContent(alertTitle);
                        dialog.setOkBtnText(activity.getResources().getString(R.string.go_setting));
                        dialog.setOkClick(() -> {
                            dialog.dismiss();
                            chain.proceed();
                        });
                        dialog.setCancelClick(() -> {
                            dialog.dismiss();
                            // Cancelling the dialog passes a CancelledException with an empty
                            // message to the chain.
                            chain.proceed(new CancelledException(""));
                        });
                        dialog.show();
                    }
                })
                .starter(((fragment, requestCode) -> {
                    // The request code comes from the caller of the starter, which lets the result
                    // be matched to this task.
                    fragment.startActivityForResult(
                            new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            requestCode);
                }))
                .outputAsserter(new DefaultOutputAsserter(){
                    @Override
                    public void accept(IntentTaskOutput output) throws Exception {
                        // If the returned output is not available but GPS is on when checked, the
                        // result code is set to RESULT_OK before the default check runs.
                        if (!output.isAvailable() && LocationUtils.isGpsEnabled(AppContext.ctx())){
                            output.setResultCode(Activity.RESULT_OK);
                        }
                        super.accept(output);
                    }
                }).build());
    }

}
