/*
 * Lists AMap point-of-interest search results, one row per PoiItem, showing its title and its
 * snippet as the search service returns them. Rows have no click handling here, so selection is
 * left to the host.
 */
package com.drabedex.app.teacher.campaign.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;

import java.util.List;

/** Address search results: place name and address. */
public class SchoolAddressListAdapter extends BaseQuickAdapter<PoiItem> {
    public SchoolAddressListAdapter(List<PoiItem> data, Context context) {
        super(R.layout.item_school_address, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_address_title, item.getTitle()).setText(R.id.tv_address_snippet, item.getSnippet());
    }
}
