/*
 * Wraps each subclass's content view in a FrameLayout together with a progress spinner and labels
 * for the empty and error states, and keeps exactly one of the four visible. onCreateView builds
 * this stack and shows loading. onViewCreated then calls initData, initListener and requestData in
 * that order, and the subclass reports the outcome with showSuccess, showEmpty or showError.
 * Tapping the error label returns to loading and requests again. Disposables the subclass adds are
 * cleared in onDestroy, and the ButterKnife binding is released along with the view.
 */
package com.drabedex.app.teacher.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.drabedex.app.teacher.utilitys.personPortrayal.InfoStatistics;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A page with four states: loading, content ({@link #getContentSuccessView()}), empty and error
 * (tap to retry). ButterKnife binds the content view to {@link #getFragmentName()}, then
 * initData(), initListener() and requestData() run. {@link #PID} is the statistics page id.
 */
public abstract class BaseFragment extends Fragment {
    protected int PID;
    protected InfoStatistics infoStatistics;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Unbinder unbinder;
    private View loadingView, emptyView, errorView, successView;

    /**
     * Called on every onCreateView. It must return a view with no parent, since the view is added
     * to the new root.
     */
    protected abstract View getContentSuccessView();

    /**
     * Returns the target whose annotated fields ButterKnife binds against the content view.
     */
    protected abstract Fragment getFragmentName();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void requestData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        infoStatistics = InfoStatistics.getIntance(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        successView = getContentSuccessView();
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The content fills the root, and the state
        // views sit centered above it in the order they are added.
        root.addView(successView, new FrameLayout.LayoutParams(-1, -1));
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER);
        loadingView = new ProgressBar(inflater.getContext());
        root.addView(loadingView, center);
        emptyView = stateText(root, "暂无数据");
        errorView = stateText(root, "加载失败，点击重试");
        errorView.setOnClickListener(v -> {
            showLoading();
            requestData();
        });
        // Binding happens before onViewCreated, so initData can already use the bound views.
        unbinder = ButterKnife.bind(getFragmentName(), successView);
        showLoading();
        return root;
    }

    private TextView stateText(FrameLayout root, String text) {
        TextView t = new TextView(root.getContext());
        t.setText(text);
        t.setTextColor(Color.parseColor("#666666"));
        t.setTextSize(15);
        t.setPadding(40, 40, 40, 40);
        root.addView(t, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        return t;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData();
        initListener();
        requestData();
    }

    private void show(View shown) {
        // Ignores calls made before onCreateView has built the views, when every state view is
        // still null.
        if (successView == null) return;
        for (View v : new View[]{loadingView, emptyView, errorView, successView}) v.setVisibility(v == shown ? View.VISIBLE : View.GONE);
    }

    protected void showLoading() {
        show(loadingView);
    }

    protected void showSuccess() {
        show(successView);
    }

    protected void showEmpty() {
        show(emptyView);
    }

    protected void showError() {
        show(errorView);
    }

    protected void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound view fields when the view is destroyed, even though the
        // fragment itself may live on.
        if (unbinder != null) unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes every added subscription but leaves the container usable for later
        // additions.
        disposables.clear();
    }
}
