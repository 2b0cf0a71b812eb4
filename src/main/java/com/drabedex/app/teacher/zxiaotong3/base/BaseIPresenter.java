package com.drabedex.app.teacher.zxiaotong3.base;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.drabedex.app.teacher.utilitys.ToastUtile;

/** Presenter bound to one view; the view is an Activity or a Fragment. */
public class BaseIPresenter<V extends BaseIView> {
    protected V mView;

    public BaseIPresenter(V view) {
        mView = view;
    }

    /** Called once the view is set up (after initializationActivity). */
    public void initPresenter() {
    }

    public V getView() {
        return mView;
    }

    public FragmentActivity getActivity() {
        if (mView instanceof FragmentActivity) return (FragmentActivity) mView;
        if (mView instanceof Fragment) return ((Fragment) mView).getActivity();
        return null;
    }

    public Context getContext() {
        return getActivity();
    }

    public Intent getIntent() {
        FragmentActivity a = getActivity();
        return a == null ? null : a.getIntent();
    }

    public void showToast(String msg) {
        ToastUtile.showText(getActivity(), msg);
    }

    /** The view is being destroyed. */
    public void onDestroy() {
    }
}
