/*
 * Binds each goods entry to a grid cell: Glide loads the picture from getImage, and the name and
 * price are set as text.
 */
package com.drabedex.app.teacher.campaign.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.entity.ShopGoodsListEntity;

import java.util.List;

/** Grid cells of the related packages and books: picture, name, price. */
public class RelatedMaterialsAdapter extends BaseQuickAdapter<ShopGoodsListEntity> {
    public RelatedMaterialsAdapter(List<ShopGoodsListEntity> data, Context context) {
        super(R.layout.item_related_materials, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopGoodsListEntity item) {
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.iv_goods));
        // The price is appended to "￥" as returned, with no formatting; a price of 12.5 shows as
        // "￥12.5".
        helper.setText(R.id.tv_goods_name, item.getName()).setText(R.id.tv_goods_price, "￥" + item.getPrice());
    }
}
