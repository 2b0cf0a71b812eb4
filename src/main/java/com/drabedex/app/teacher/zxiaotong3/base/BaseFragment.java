/*
 * Gives fragment screens one setup and teardown path. A subclass supplies a layout id, a presenter
 * and its setup code. onViewCreated binds views with ButterKnife, logs page entry, registers with
 * EventBus through EventBusHelper, then runs the subclass steps in a fixed order. onDestroyView
 * undoes the same steps and unbinds the views last. A few helpers read login state and the user id
 * from MySPreferences.
 */
package com.drabedex.app.teacher.zxiaotong3.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.utilitys.personPortrayal.InfoStatistics;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Fragment counterpart of {@link BaseActivity}: same hooks, called once the view is created. */
public abstract class BaseFragment<P extends BaseIPresenter> extends Fragment implements View.OnClickListener {
    protected P presenter;
    private Unbinder unbinder;

    protected abstract int initView();

    protected abstract P iPresenter();

    protected abstract void initializationActivity(Bundle savedInstanceState);

    /**
     * A positive return turns on entry and exit logging through InfoStatistics; the default 0
     * skips both.
     */
    protected int pageId() {
        return 0;
    }

    protected void initViewClickListeners() {
    }

    @Override
    public void onClick(View v) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(initView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (pageId() > 0) InfoStatistics.getIntance(getActivity()).entranceAction(pageId());
        EventBusHelper.register(this);
        // The presenter is built only after views are bound, so iPresenter may use bound fields.
        // initPresenter comes last, after initializationActivity and initViewClickListeners, and a
        // null presenter is allowed.
        presenter = iPresenter();
        initializationActivity(savedInstanceState);
        initViewClickListeners();
        if (presenter != null) presenter.initPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Exit uses the same pageId test as entry, so a logged entry gets a logged exit only if
        // pageId returns the same value both times.
        if (pageId() > 0) InfoStatistics.getIntance(getActivity()).exitAction(pageId());
        EventBusHelper.unregister(this);
        if (presenter != null) presenter.onDestroy();
        if (unbinder != null) unbinder.unbind();
    }

    protected void statusBarMode(boolean black) {
        BaseActivity.statusBarMode(getActivity(), black);
    }

    public void showToast(String msg) {
        ToastUtile.showText(getActivity(), msg);
    }

    protected void replaceFragment(int containerId, Fragment fragment) {
        getChildFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    public boolean isLogin() {
        return MySPreferences.getBoolean("login");
    }

    public long getUserId() {
        return MySPreferences.getLong("userId");
    }

    public String getUserId_2() {
        return String.valueOf(getUserId());
    }
}
