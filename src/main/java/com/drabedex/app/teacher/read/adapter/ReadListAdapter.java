/*
 * Binds article entries from the class list data to the fixed item_home_read row, showing title,
 * creation time, read count and the first image; ReadListFragment displays it. The list given to
 * the constructor is the one it shows.
 */
package com.drabedex.app.teacher.read.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.read.bean.ReadClassBean;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ReadListAdapter extends BaseQuickAdapter<ReadClassBean.DataBean.RowsBean.ArticleContentBean> {
    public ReadListAdapter(List<ReadClassBean.DataBean.RowsBean.ArticleContentBean> data) {
        // Callers cannot choose the layout here, unlike ReadHomeAdapter, which takes it as an
        // argument.
        super(R.layout.item_home_read, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadClassBean.DataBean.RowsBean.ArticleContentBean item) {

        AutoLinearLayout layout = helper.getView(R.id.ll_type);
        // The read count goes between a fixed prefix and a fixed suffix label; for example, 5
        // shows as prefix, "5", suffix.
        helper.setText(R.id.tv_read_title_item, item.getTitle())
                .setText(R.id.tv_read_time_item, item.getCreateTime())
                .setText(R.id.tv_read_count_item, "阅读" + item.getReadCount() + "次");

        // dontAnimate shows the loaded image without a cross-fade; the colour shows while loading
        // and the error drawable shows on failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorFill)
                .dontAnimate()
                .error(R.drawable.ic_error_read);

        Glide.with(mContext).load(item.getImageOne())
                .apply(options)
                .into(((ImageView) helper.getView(R.id.img_read_item)));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int layoutResId) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, layoutResId);
        // AutoLayout sizing is applied once, when each holder is created.
        AutoUtils.autoSize(viewHolder.getConvertView());
        return viewHolder;
    }
}
