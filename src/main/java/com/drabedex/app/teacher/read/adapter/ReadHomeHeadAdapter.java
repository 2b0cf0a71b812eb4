/*
 * Binds comments nested in the read home data to rows in the caller's layout, as a name label and
 * the comment text.
 */
package com.drabedex.app.teacher.read.adapter;

import android.view.ViewGroup;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.read.bean.ReadHomeBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ReadHomeHeadAdapter extends BaseQuickAdapter<ReadHomeBean.DataBean.AppContentStickyBean.ArticleCommentBean> {
    public ReadHomeHeadAdapter(int layoutResId, List<ReadHomeBean.DataBean.AppContentStickyBean.ArticleCommentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadHomeBean.DataBean.AppContentStickyBean.ArticleCommentBean item) {
        // The name label, with a full-width colon added, is filled when the comment has a user and cleared otherwise.
        if (item.getUser() != null) {
            helper.setText(R.id.item_tv_name, item.getUser().getUserName() + "：");
        } else {
            helper.setText(R.id.item_tv_name, "");
        }
        // The comment text is set whether or not there is a user, so a recycled row never keeps
        // the previous comment.
        helper.setText(R.id.item_tv_content, item.getComments());

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int layoutResId) {
        // AutoLayout sizing runs once per created row, not on every bind.
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, layoutResId);
        AutoUtils.autoSize(viewHolder.getConvertView());
        return viewHolder;
    }
}
