/*
 * Quick adapter for AMap input tips. Each row shows the tip name and district, and every new
 * holder is scaled with AutoUtils.autoSize. SearchSchoolActivity owns the list passed in; it
 * clears and refills it, then calls notifyDataSetChanged.
 */
package com.drabedex.app.teacher.my.r2_0.adapter;

import android.view.ViewGroup;

import com.amap.api.services.help.Tip;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MySearchScAdapter extends BaseQuickAdapter<Tip> {
    public MySearchScAdapter(int item, List<Tip> dateList) {
        super(item, dateList);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, Tip item) {
        baseViewHolder.setText(R.id.item_tv_sc_name,item.getName());
        // Only the district is shown here, while the item click in SearchSchoolActivity passes
        // address plus district onward.
        baseViewHolder.setText(R.id.item_tv_sc_address,item.getDistrict());
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        AutoUtils.autoSize(baseViewHolder.getConvertView());
        return baseViewHolder;
    }
}
