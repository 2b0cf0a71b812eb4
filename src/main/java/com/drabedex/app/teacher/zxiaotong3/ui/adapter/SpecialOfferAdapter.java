/*
 * Binds goods beans into cells with picture, name, member price and original price, and prefixes
 * each price with ￥. No context is passed in, so Glide uses the inherited mContext.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.SpecialOfferEntity;

import java.util.List;

/** The goods of the timed specials: picture, name, offer price and the struck-through usual price. */
public class SpecialOfferAdapter extends BaseQuickAdapter<SpecialOfferEntity.GoodsBean> {
    public SpecialOfferAdapter(List<SpecialOfferEntity.GoodsBean> data) {
        super(R.layout.item_special_offer, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, SpecialOfferEntity.GoodsBean item) {
        Glide.with(mContext).load(item.getCommodityImg()).placeholder(R.color.colorFill).into((ImageView) holder.getView(R.id.goods_img));
        holder.setText(R.id.goods_name_text, item.getCommodityName());
        holder.setText(R.id.money_text, "￥" + item.getMemberPrice());
        TextView original = holder.getView(R.id.original_price_text);
        original.setText("￥" + item.getOriginalPrice());
        // The strike-through flag is ORed into the existing paint flags, so the others are kept.
        // The flag is set on every bind and never cleared, so every original price shows struck:
        // 99 renders as ￥99 with a line through it.
        original.getPaint().setFlags(original.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }
}
