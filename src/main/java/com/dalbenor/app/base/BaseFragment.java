/*
 * Gives fragment subclasses one setup and teardown order. A subclass supplies a layout id, a
 * presenter and a setup step. The base inflates the layout, binds views, hooks statistics and the
 * event bus, then builds the presenter. onDestroyView undoes these steps for each view, so a
 * fragment whose view is rebuilt gets a new presenter each time.
 */
package com.dalbenor.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drabedex.app.teacher.utilitys.personPortrayal.InfoStatistics;
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter;
import com.drabedex.app.teacher.zxiaotong3.base.EventBusHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base fragment: inflates {@link #initView()}, binds ButterKnife, registers EventBus when it has
 * @Subscribe methods, creates the presenter, then calls initializationFragment and
 * initViewClickListeners; a {@link BaseIPresenter} also gets initPresenter / onDestroy.
 */
public abstract class BaseFragment<P> extends Fragment implements View.OnClickListener {
    protected P presenter;
    private Unbinder unbinder;

    protected abstract int initView();

    protected abstract P iPresenter();

    protected abstract void initializationFragment(Bundle savedInstanceState);

    /**
     * A page id above 0 turns on the entrance and exit statistics; the default 0 leaves them off.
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
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(initView(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        if (pageId() > 0) InfoStatistics.getIntance(getActivity()).entranceAction(pageId());
        EventBusHelper.register(this);
        // The presenter is built after ButterKnife binding, so bound views are ready for
        // initializationFragment; initPresenter runs last, after views and listeners are set up.
        presenter = iPresenter();
        initializationFragment(savedInstanceState);
        initViewClickListeners();
        if (presenter instanceof BaseIPresenter) ((BaseIPresenter) presenter).initPresenter();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (pageId() > 0) InfoStatistics.getIntance(getActivity()).exitAction(pageId());
        EventBusHelper.unregister(this);
        if (presenter instanceof BaseIPresenter) ((BaseIPresenter) presenter).onDestroy();
        // unbinder is assigned only in onViewCreated, hence the null check.
        if (unbinder != null) unbinder.unbind();
    }
}
