/*
 * Quick adapter that writes each school-nature item's unit name into the tv_nature text of the
 * supplied item layout. It also scales every newly created holder's view with AutoUtils.autoSize
 * so rows follow the screen-adaptive layout.
 */
package com.drabedex.app.teacher.my.r2_0.adapter;

import android.view.ViewGroup;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolNatureBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class CompileNatureAdapter extends BaseQuickAdapter<SchoolNatureBean.DataBean> {
    public CompileNatureAdapter(int itemRes, List<SchoolNatureBean.DataBean> dateList) {
        super(itemRes, dateList);
    }
    @Override
    protected void convert(BaseViewHolder baseViewHolder, SchoolNatureBean.DataBean item) {
        baseViewHolder.setText(R.id.tv_nature,item.getUnit_name());
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        // Scaling happens once per created holder, not per bind, so recycled holders are not
        // scaled again.
        AutoUtils.autoSize(baseViewHolder.getConvertView());
        return baseViewHolder;
    }
}
