package com.drabedex.app.teacher.safety.adapter;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.entity.CampaignOngingEntity;

import java.util.List;

/** A list of the user's activities by name (item layout with tv_nature), to pick one. */
public class ShowActAdapter extends BaseQuickAdapter<CampaignOngingEntity> {
    public ShowActAdapter(int layoutResId, List<CampaignOngingEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CampaignOngingEntity item) {
        helper.setText(R.id.tv_nature, item.getActivityName());
    }
}
