/*
 * Shows orders, each with a nested list of goods rows built by hand inside a linear layout, plus
 * an item total and the payment price. convert rebuilds the nested rows on every bind. It sums
 * commodityNum as it adds each row that createOrderItemView returns.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.my.orderfrom.adapter.OrderBasicAdapter;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.OrderGoodResponse;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class  OrderAlreadygetAdapter extends OrderBasicAdapter<OrderGoodResponse.DataBean.ListBean> {
    public OrderAlreadygetAdapter(Context mContext, List<OrderGoodResponse.DataBean.ListBean>list) {
        super(R.layout.order_good_areadygetadapter,list,mContext);
        this.mContext = mContext;
        openMoreLoading(true);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderGoodResponse.DataBean.ListBean item) {
        AutoLinearLayout linearLayout = (AutoLinearLayout) helper.getView(R.id.order_good_adapter_listitem_4);
        // The holder's view is reused across orders, so rows from the previous order are removed
        // first. Without this step, goods would pile up on every rebind.
        linearLayout.removeAllViews();

        int myCommodityCount = 0 ;
        List<OrderGoodResponse.DataBean.ListBean.GoodsDtosBean> goodsList = item.getGoodsDtos();
        // A null or empty goods list adds no rows and skips setting the payment price.
        if(goodsList != null && goodsList.size() > 0){
            for (int j = 0; j < goodsList.size(); j++) {
               myCommodityCount += goodsList.get(j).getCommodityNum();
                linearLayout.addView(createOrderItemView(goodsList.get(j)));
            }
            helper.setText(R.id.order_good_adapter_zongjia_4,"￥" + item.getPaymentPrice());
        }
        // Always set, so an order without goods reads 共0件商品. Goods with quantities 2 and 3 give
        // 共5件商品.
        helper.setText(R.id.order_good_adapter_gongcommodity_4,"共" + myCommodityCount + "件商品");
    }

    /**
     * Inflates one goods row with no parent view. It fills the name, the x-prefixed quantity, the
     * spec and the member price, then starts a Glide load of the image.
     */
    private View createOrderItemView(OrderGoodResponse.DataBean.ListBean.GoodsDtosBean goodsBean){
        View view = LayoutInflater.from(context).inflate(R.layout.order_good_areadyget_list_item, null);
        ImageView goodsImageView = (ImageView) view.findViewById(R.id.order_good_adapter_commodityImg_4);
        TextView goodName = (TextView) view.findViewById(R.id.order_good_adapter_commodityName_4);
        goodName.setText(goodsBean.getCommodityName());
        TextView goodCount = (TextView) view.findViewById(R.id.order_good_adapter_commodityNum_4);
        goodCount.setText("x" + goodsBean.getCommodityNum());
        TextView spec = (TextView) view.findViewById(R.id.order_good_adapter_spec_4);
        spec.setText(goodsBean.getSpec());
        // Corner radius is 10 design pixels scaled by the screen-width factor and truncated to
        // int; a factor of 1.5 gives 15.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners((int) (AutoUtils.getPercentWidth1px()*10)));
        Glide.with(context).load(goodsBean.getCommodityImg()).apply(options).into(goodsImageView);
        TextView textView = (TextView) view.findViewById(R.id.order_good_adapter_memberPrice_4);
        // Appending an empty string turns the member price into text for setText.
        textView.setText(goodsBean.getMemberPrice() + "");
        return view;
    }
}
