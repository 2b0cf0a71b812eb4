/*
 * Quick adapter that writes each school-scale item's unitsize value into the tv_nature text of the
 * supplied item layout, the same view id CompileNatureAdapter fills. Each new holder's view is
 * scaled with AutoUtils.autoSize.
 */
package com.drabedex.app.teacher.my.r2_0.adapter;

import android.view.ViewGroup;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolScaleBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CompileScaleAdapter extends BaseQuickAdapter<SchoolScaleBean.DataBean> {
    public CompileScaleAdapter(int item, List<SchoolScaleBean.DataBean> dateList) {
        super(item, dateList);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, SchoolScaleBean.DataBean item) {
        baseViewHolder.setText(R.id.tv_nature, item.getUnitsize());
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Done only at creation, so each holder view is scaled once however often it is rebound.
        AutoUtils.autoSize(baseViewHolder.getConvertView());
        return baseViewHolder;
    }
}
