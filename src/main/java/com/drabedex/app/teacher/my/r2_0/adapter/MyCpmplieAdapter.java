/*
 * Quick adapter for AMap PoiItem results. Each row shows the POI title and the city name followed
 * by the area name, and every new holder is scaled through AutoUtils.autoSize.
 */
package com.drabedex.app.teacher.my.r2_0.adapter;

import android.view.ViewGroup;

import com.amap.api.services.core.PoiItem;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyCpmplieAdapter extends BaseQuickAdapter<PoiItem> {
    public MyCpmplieAdapter(int item, List<PoiItem> dateList) {
        super(item, dateList);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiItem item) {
        baseViewHolder.setText(R.id.item_tv_sc_name, item.getTitle());
        // City and area names are joined without a separator, so city A and area B read AB.
        baseViewHolder.setText(R.id.item_tv_sc_address, item.getCityName() + item.getAdName());
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        AutoUtils.autoSize(baseViewHolder.getConvertView());
        return baseViewHolder;
    }
}
