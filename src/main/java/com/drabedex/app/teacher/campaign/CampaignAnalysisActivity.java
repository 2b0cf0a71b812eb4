/*
 * Lists the user's published activities and opens the analysis screen for the one tapped. initView
 * builds the list over the actions field, then requests the activities once with type 2, the same
 * value CampaignOngingActivity sends for published activities. The reply is appended to actions
 * and the adapter is refreshed.
 */
package com.drabedex.app.teacher.campaign;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.entity.CampaignOngingEntity;
import com.drabedex.app.teacher.campaign.bean.response.ActivityActivityFindByUserIdResponse;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.safety.adapter.ShowActAdapter;
import com.drabedex.app.teacher.utilitys.ToastUtile;

import java.util.ArrayList;

/** "活动分析": the user's published activities; one opens its analysis. */
public class CampaignAnalysisActivity extends BasicKActivity {
    private final ArrayList<CampaignOngingEntity> actions = new ArrayList<>();

    @Override
    protected int layout() {
        return R.layout.activity_campaign_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("活动分析");
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        TextView empty = findViewById(R.id.empty_text);
        empty.setText("暂无已发布的活动");
        RecyclerView list = findViewById(R.id.re_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        ShowActAdapter adapter = new ShowActAdapter(R.layout.item_nature, actions);
        // The tapped item is read by position from actions, the list the adapter shows. Its id and
        // name go to AnalysisDetailsActivity together with a statistics event name.
        adapter.setOnRecyclerViewItemClickListener((view, position) -> AnalysisDetailsActivity.startActivity(this,
                actions.get(position).getId(), actions.get(position).getActivityName(), "活动_分析详情"));
        list.setAdapter(adapter);
        NetController.findByUserId(this, 2, new NetLocalInterface<ActivityActivityFindByUserIdResponse>() {
            @Override
            public void netSuccess(ActivityActivityFindByUserIdResponse response) {
                // Here the code is compared as a number. Any value but 200 shows the server
                // message and leaves the list unchanged.
                if (response.getCode() != 200) {
                    ToastUtile.showText(CampaignAnalysisActivity.this, response.getMsg());
                    return;
                }
                // Adds without clearing, since this request runs only once per screen, from
                // initView.
                if (response.getData() != null && response.getData().getActivityVoList() != null) actions.addAll(response.getData().getActivityVoList());
                // The empty text appears only when the reply added nothing.
                empty.setVisibility(actions.isEmpty() ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void netError(RequestErrorBean requestErrorBean) {
                ToastUtile.showText(CampaignAnalysisActivity.this, "网络异常，请稍后重试");
            }
        }, true);
    }
}
