/*
 * Ties an optional loading dialog to the lifetime of an RxJava server request. The caller chains
 * openLoadingDialog before subscribing. onSubscribe then shows the dialog, and onError or
 * onComplete close it before calling onFinish. The class leaves onNext unimplemented, so each
 * subclass supplies the success handling, and it may override onFinish for cleanup shared by both
 * outcomes.
 */
package com.drabedex.app.teacher.zxiaotong3.module.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a server request. openLoadingDialog(context) makes it show a loading dialog from subscription
 * until the request ends. onFinish() follows the end either way.
 */
public abstract class BaseNetCallBack<T> implements Observer<T> {
    /**
     * Stays null unless openLoadingDialog was given a context, and every use below checks for null
     * first.
     */
    private NetLoadingDialog netloadingDialog;

    /**
     * Must run before subscribing, because onSubscribe is the only place the dialog is shown. A
     * null context leaves the callback without a dialog, and the method returns this so it can be
     * chained.
     */
    public BaseNetCallBack<T> openLoadingDialog(Context context) {
        if (context != null) netloadingDialog = new NetLoadingDialog(context);
        return this;
    }

    public NetLoadingDialog getNetloadingDialog() {
        return netloadingDialog;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Skips showing when the dialog's context is an Activity that is already finishing,
        // because a window opened over a closing Activity can fail. Contexts that are not an
        // Activity are shown without this check.
        if (netloadingDialog != null && !(netloadingDialog.getContext() instanceof Activity && ((Activity) netloadingDialog.getContext()).isFinishing())) {
            netloadingDialog.show();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // The dialog is dismissed before onFinish, so subclass cleanup already sees it closed.
        dismissLoading();
        onFinish();
    }

    @Override
    public void onComplete() {
        dismissLoading();
        onFinish();
    }

    /** Called once the request has ended, after success or error. */
    public void onFinish() {
    }

    protected void dismissLoading() {
        if (netloadingDialog != null && netloadingDialog.isShowing()) {
            // Dismiss failures, for example when the host window is already gone, are swallowed so
            // that onFinish still runs.
            try {
                netloadingDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
    }

    /** A plain spinning loading dialog. */
    public static class NetLoadingDialog extends Dialog {
        public NetLoadingDialog(Context context) {
            super(context);
            setContentView(new ProgressBar(context));
            // The transparent window background leaves only the spinner visible instead of the
            // default dialog frame.
            if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        /**
         * Sets back-button cancelling and outside-touch cancelling together to the same value, and
         * returns this for chaining.
         */
        public NetLoadingDialog setCancellable(boolean cancellable) {
            setCancelable(cancellable);
            setCanceledOnTouchOutside(cancellable);
            return this;
        }
    }
}
