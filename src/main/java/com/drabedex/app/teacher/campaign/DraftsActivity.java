/*
 * Lists the locally saved drafts of show-off posts and reopens a chosen one for editing. The draft
 * list is read once from LocalDataStore under "DRAFTS" when the view is built. That same list
 * drives the empty hint, the adapter rows and the tap handler, so row positions and list indexes
 * match.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.entity.DraftsEntity;
import com.drabedex.app.teacher.campaign.net.LocalDataStore;

import java.util.List;

/** "草稿箱" of show-off posts: the drafts saved (LocalDataStore "DRAFTS"); a tap reopens one in AddActActivity by its id. */
public class DraftsActivity extends BasicKActivity {
    @Override
    protected int layout() {
        return R.layout.activity_campaign_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("草稿箱");
        // Unchecked cast: whatever is stored under "DRAFTS" must be a list of DraftsEntity, or a
        // later access fails with a ClassCastException.
        List<DraftsEntity> drafts = (List<DraftsEntity>) LocalDataStore.instance().getData("DRAFTS");
        TextView empty = findViewById(R.id.empty_text);
        empty.setText("暂无草稿");
        // The "暂无草稿" hint shows only when there are no drafts, and it is not updated after this
        // point.
        empty.setVisibility(drafts.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView list = findViewById(R.id.re_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter<DraftsEntity> adapter = new BaseQuickAdapter<DraftsEntity>(R.layout.item_nature, drafts) {
            @Override
            protected void convert(BaseViewHolder helper, DraftsEntity item) {
                helper.setText(R.id.tv_nature, item.getActivityName());
            }
        };
        // Position i indexes the same list the adapter shows. The draft's id goes out as "id" and
        // its getActivityId() as "schoolid".
        adapter.setOnRecyclerViewItemClickListener((view, i) -> startActivity(new Intent(this, AddActActivity.class).putExtra("id", drafts.get(i).getId()).putExtra("schoolid", drafts.get(i).getActivityId())));
        list.setAdapter(adapter);
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
    }
}
