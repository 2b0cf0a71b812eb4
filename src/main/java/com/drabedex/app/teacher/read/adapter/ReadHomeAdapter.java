/*
 * Binds featured articles from the read home data to rows of the layout chosen by the caller,
 * showing title, creation time, read count and the first image.
 */
package com.drabedex.app.teacher.read.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.read.bean.ReadHomeBean;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ReadHomeAdapter extends BaseQuickAdapter<ReadHomeBean.DataBean.AppContentfineContentBean> {
    public ReadHomeAdapter(int layoutResId, List<ReadHomeBean.DataBean.AppContentfineContentBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadHomeBean.DataBean.AppContentfineContentBean item) {

        AutoLinearLayout layout = helper.getView(R.id.ll_type);
        // createTime is shown as given, while the read count is placed between a fixed prefix and
        // a fixed suffix label, so a count of 12 shows as prefix, "12", suffix.
        helper.setText(R.id.tv_read_title_item, item.getTitle())
                .setText(R.id.tv_read_time_item, item.getCreateTime())
                .setText(R.id.tv_read_count_item, "阅读" + item.getReadCount() + "次");

        // The colour fills the image while it loads and the error drawable replaces it if the load
        // fails; the transition below is turned off, so images appear without a fade.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorFill)
                .error(R.drawable.ic_error_read);

        Glide.with(mContext).load(item.getImageOne())
                .apply(options)
                .transition(new DrawableTransitionOptions().dontTransition())
                .into((ImageView) helper.getView(R.id.img_read_item));

    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int layoutResId) {
        // AutoLayout's screen-size adaptation is applied once per created row, not on every bind.
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, layoutResId);
        AutoUtils.autoSize(viewHolder.getConvertView());
        return viewHolder;
    }
}
