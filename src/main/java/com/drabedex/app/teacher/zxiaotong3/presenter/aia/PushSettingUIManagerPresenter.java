package com.drabedex.app.teacher.zxiaotong3.presenter.aia;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * One section of the push settings that needs push to parents enabled: while it is not (envoke false) the
 * section's content and rows are hidden and a tap on its header calls back (the screen shows a hint).
 */
public class PushSettingUIManagerPresenter {
    public interface CallBack {
        void onCallBack();
    }

    private final Activity activity;
    private final List<View> items = new ArrayList<>();
    private boolean envoke;

    /** contentId 0 = no content block, only the rows added with addTogleItems. */
    public PushSettingUIManagerPresenter(Activity activity, int titleId, int contentId, boolean envoke, final CallBack callBack) {
        this.activity = activity;
        if (contentId != 0) addTogleItems(contentId);
        activity.findViewById(titleId).setOnClickListener(v -> {
            if (!this.envoke && callBack != null) callBack.onCallBack();
        });
        setEnvoke(envoke);
    }

    public PushSettingUIManagerPresenter addTogleItems(int id) {
        View v = activity.findViewById(id);
        if (v != null) {
            items.add(v);
            v.setVisibility(envoke ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    public void setEnvoke(boolean envoke) {
        this.envoke = envoke;
        for (View v : items) v.setVisibility(envoke ? View.VISIBLE : View.GONE);
    }
}
