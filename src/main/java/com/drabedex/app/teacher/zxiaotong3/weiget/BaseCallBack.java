package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.app.Activity;
import android.content.Context;

import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack;
import com.lzy.okgo.callback.AbsCallback;

/** OkGo callback that can show a loading dialog until the request finishes. */
public abstract class BaseCallBack<T> extends AbsCallback<T> {
    private BaseNetCallBack.NetLoadingDialog loading;

    /** Shows the loading dialog now (the request is about to start); it closes when the request finishes. */
    public BaseCallBack<T> openLoadingDialog(Context context) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            loading = new BaseNetCallBack.NetLoadingDialog(context);
            loading.show();
        }
        return this;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        if (loading != null && loading.isShowing()) loading.dismiss();
    }
}
