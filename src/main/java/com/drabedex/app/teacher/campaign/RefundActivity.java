/*
 * Lists the sign-ups of an activity and cancels and refunds the chosen ones. The sign-ups come
 * from a FindSignDetailsResponse passed as an extra. Check boxes add rows to or remove them from
 * the chosen set. refund() sends their ids, joined by commas, with the activity id. On success it
 * posts ActionDataUpdateEvent and closes.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.entity.ActionDataUpdateEvent;
import com.drabedex.app.teacher.campaign.bean.response.CancelActivityResponse;
import com.drabedex.app.teacher.campaign.bean.response.FindSignDetailsResponse;
import com.drabedex.app.teacher.campaign.bean.response.FindSignDetailsResponse.DataBean.JoinListBean;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.campaign.net.NetLocalInterface;
import com.drabedex.app.teacher.utilitys.ToastUtile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import de.greenrobot.event.EventBus;

/** "取消报名并退费": choose sign-ups of an activity to cancel; their fees are refunded. */
public class RefundActivity extends BasicKActivity {
    /**
     * Rows in the order the response lists them; filled once in initData and shown by the adapter.
     */
    private final List<JoinListBean> joins = new ArrayList<>();
    /**
     * Selected rows. Membership depends on JoinListBean's equals and hashCode.
     */
    private final Set<JoinListBean> chosen = new HashSet<>();

    public static void startActivity(Context context, FindSignDetailsResponse response, int activityId) {
        context.startActivity(new Intent(context, RefundActivity.class).putExtra("RESPONSE", response).putExtra("ACTIVITY_ID", activityId));
    }

    @Override
    protected int layout() {
        return R.layout.activity_campaign_list;
    }

    @Override
    protected void initData() {
        FindSignDetailsResponse response = (FindSignDetailsResponse) getIntent().getSerializableExtra("RESPONSE");
        // A null anywhere from the response down to the join list leaves the list empty, so the
        // empty hint shows and the commit button is hidden.
        if (response != null && response.getData() != null && response.getData().getSignMap() != null
                && response.getData().getSignMap().getJoinList() != null) joins.addAll(response.getData().getSignMap().getJoinList());
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("取消报名并退费");
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        TextView empty = findViewById(R.id.empty_text);
        empty.setText("暂无报名");
        empty.setVisibility(joins.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = findViewById(R.id.re_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BaseQuickAdapter<JoinListBean>(R.layout.item_refund, joins) {
            @Override
            protected void convert(BaseViewHolder helper, JoinListBean item) {
                helper.setText(R.id.item_name, item.getUserName() + "  " + item.getPhone());
                helper.setText(R.id.item_money, "¥" + item.getMoney());
                CheckBox check = helper.getView(R.id.item_check);
                // The old listener is cleared before setChecked. Otherwise a recycled check box
                // would add or remove the wrong item while showing this one's state.
                check.setOnCheckedChangeListener(null);
                check.setChecked(chosen.contains(item));
                check.setOnCheckedChangeListener((b, c) -> {
                    if (c) chosen.add(item);
                    else chosen.remove(item);
                });
            }
        });
        TextView commit = findViewById(R.id.commit_btn);
        commit.setText("确认取消并退费");
        // With no sign-ups there is nothing to refund, so the button stays hidden.
        commit.setVisibility(joins.isEmpty() ? View.GONE : View.VISIBLE);
        commit.setOnClickListener(v -> refund());
    }

    private void refund() {
        // Nothing chosen: warn and send no request.
        if (chosen.isEmpty()) {
            ToastUtile.showText(this, "请选择要退费的报名");
            return;
        }
        StringBuilder ids = new StringBuilder();
        // Walking joins rather than the set keeps list order. For example, choosing rows with ids
        // 7 and 3 shown in order 3, 7 gives "3,7".
        for (JoinListBean join : joins) if (chosen.contains(join)) ids.append(ids.length() == 0 ? "" : ",").append(join.getId());
        // A missing ACTIVITY_ID extra sends 0.
        NetController.cancelSignUp(this, getIntent().getIntExtra("ACTIVITY_ID", 0), ids.toString(), new NetLocalInterface<CancelActivityResponse>() {
            @Override
            public void netSuccess(CancelActivityResponse response) {
                // Only code 200 counts as success. Any other code shows the server's message and
                // keeps the screen open so the user can retry.
                if (response.getCode() == 200) {
                    ToastUtile.showText(RefundActivity.this, "已取消报名并退费");
                    EventBus.getDefault().post(new ActionDataUpdateEvent());
                    finish();
                } else ToastUtile.showText(RefundActivity.this, response.getMsg());
            }

            @Override
            public void netError(RequestErrorBean requestErrorBean) {
                ToastUtile.showText(RefundActivity.this, "网络异常，请稍后重试");
            }
        });
    }
}
