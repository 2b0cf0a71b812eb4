/*
 * Lists the user's activities and reloads them whenever an ActionDataUpdateEvent or
 * PublishCompleteEvent arrives on EventBus. BasicKActivity registers this screen on EventBus
 * before initData runs. The PUBLISHED extra selects the request type, 2 when true and 1 otherwise.
 * Every reply replaces the contents of the shared actions list. The first load starts in initData,
 * before initView assigns list, so the refresh step checks list for null.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.entity.ActionDataUpdateEvent;
import com.drabedex.app.teacher.campaign.bean.entity.CampaignOngingEntity;
import com.drabedex.app.teacher.campaign.bean.event.PublishCompleteEvent;
import com.drabedex.app.teacher.campaign.bean.response.ActivityActivityFindByUserIdResponse;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.HomeMyActionAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import de.greenrobot.event.Subscribe;

/**
 * "我的活动": the user's activities (unpublished ones to edit, published ones to manage or share).
 * PUBLISHED true lists only published activities.
 */
public class CampaignOngingActivity extends BasicKActivity {
    /**
     * Shared with the adapter, which reads it directly, so each reload changes this list in place.
     */
    private final ArrayList<CampaignOngingEntity> actions = new ArrayList<>();
    private RecyclerView list;

    /**
     * Logs the statistics event before the screen starts.
     */
    public static void startActivity(Context context, boolean published, String umeng) {
        MobclickAgent.onEvent(context, umeng);
        context.startActivity(new Intent(context, CampaignOngingActivity.class).putExtra("PUBLISHED", published));
    }

    @Override
    protected int layout() {
        return R.layout.activity_campaign_list;
    }

    @Override
    protected void initData() {
        load();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("我的活动");
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        list = findViewById(R.id.re_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new HomeMyActionAdapter(this, actions, -1));
    }

    private void load() {
        // true in PUBLISHED requests type 2; false or a missing extra requests type 1.
        NetController.findByUserId(this, getIntent().getBooleanExtra("PUBLISHED", false) ? 2 : 1, new NetLocalInterface<ActivityActivityFindByUserIdResponse>() {
            @Override
            public void netSuccess(ActivityActivityFindByUserIdResponse response) {
                if (response.getCode() != 200) {
                    ToastUtile.showText(CampaignOngingActivity.this, response.getMsg());
                    return;
                }
                // Clears before adding, so a reload triggered by an event replaces the list
                // instead of duplicating entries.
                actions.clear();
                if (response.getData() != null && response.getData().getActivityVoList() != null) actions.addAll(response.getData().getActivityVoList());
                // Skips the refresh if the reply arrives before initView has set list.
                if (list != null) list.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void netError(RequestErrorBean requestErrorBean) {
                ToastUtile.showText(CampaignOngingActivity.this, "网络异常，请稍后重试");
            }
        }, true);
    }

    /**
     * Any data update reloads the whole list from the server.
     */
    @Subscribe
    public void onEvent(ActionDataUpdateEvent event) {
        load();
    }

    @Subscribe
    public void onEvent(PublishCompleteEvent event) {
        load();
    }
}
