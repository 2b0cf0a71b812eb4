/*
 * Binds one sign-up record to each row of the sign-up management list, building display text from
 * the record's fields.
 */
package com.drabedex.app.teacher.campaign.adapter;

import android.content.Context;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.response.FindSignDetailsResponse;

import java.util.List;

/** Sign-up rows: parent, child, phone, number of people, amount and time. */
public class SignupManagerAdapter extends BaseQuickAdapter<FindSignDetailsResponse.DataBean.JoinListBean> {
    public SignupManagerAdapter(List<FindSignDetailsResponse.DataBean.JoinListBean> data, Context context) {
        super(R.layout.item_signup_manager, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, FindSignDetailsResponse.DataBean.JoinListBean item) {
        // The child name is added in full-width brackets only when it is not null. So user "A"
        // with child "B" shows "A（B）", while an empty child name still gives "A（）". The count gets
        // "人" appended and the money gets "￥" prefixed as returned.
        helper.setText(R.id.tv_signup_name, item.getUserName() + (item.getChildName() == null ? "" : "（" + item.getChildName() + "）"))
                .setText(R.id.tv_signup_phone, item.getPhone())
                .setText(R.id.tv_signup_number, item.getJoinNumber() + "人")
                .setText(R.id.tv_signup_money, "￥" + item.getMoney())
                .setText(R.id.tv_signup_time, item.getJoinTime());
    }
}
