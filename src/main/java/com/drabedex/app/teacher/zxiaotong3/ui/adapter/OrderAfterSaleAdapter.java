/*
 * Lists after-sale commodities, each with a rounded cover image, name, spec, price and quantity.
 * The adapter registers itself as its own item-click listener.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AfterCommodityDetailEntity;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class OrderAfterSaleAdapter extends BaseQuickAdapter<AfterCommodityDetailEntity> implements BaseQuickAdapter.OnRecyclerViewItemClickListener{

    public OrderAfterSaleAdapter(Context context, List<AfterCommodityDetailEntity> list) {
        super(R.layout.item_after_sale, list);
        // mContext must be set here because convert passes it to Glide.with for every row.
        this.mContext=context;
        setOnRecyclerViewItemClickListener(this);
    }

    @Override
    protected void convert(BaseViewHolder holder, AfterCommodityDetailEntity afterCommodityDetailEntity) {
        RoundImageView roundImageView = holder.getView(R.id.iv_cover);
        //圆角半径按设计稿像素乘以系数（AutoUtils.getPercentWidth1px()）换算
        float radius = 10;
        // Both radius arguments get the same scaled value; a factor of 1.5 gives 15px for each.
        roundImageView.setmBorderRadius(AutoUtils.getPercentWidth1px()*radius, AutoUtils.getPercentWidth1px()*radius);
        // Glide loads the value of getCommodityImg into the rounded view after its radius has been
        // set.
        Glide.with(mContext).load(afterCommodityDetailEntity.getCommodityImg()).into(roundImageView);

        holder.setText(R.id.goods_name_text,afterCommodityDetailEntity.getCommodityName());
        holder.setText(R.id.specifications_text,afterCommodityDetailEntity.getSpec());
        // Price and quantity are joined to the ￥ and X prefixes by concatenation; a quantity of 3
        // shows X3.
        holder.setText(R.id.money_text,"￥"+afterCommodityDetailEntity.getCommodityPrice());
        holder.setText(R.id.goods_count_num_text,"X"+afterCommodityDetailEntity.getCommodityNum());
    }

    @Override
    public void onItemClick(View view, int i) {

    }
}
