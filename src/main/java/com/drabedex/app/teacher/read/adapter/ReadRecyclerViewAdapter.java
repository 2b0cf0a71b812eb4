/*
 * Binds article entries to rows with three images, author, comment count, time and read count,
 * optionally preceded by a section label. When the adapter is built with isShowType, the entry at
 * layout position minus one decides whether a row shows its label and which title the label
 * carries. The two-argument constructor leaves isShowType null, so label visibility stays as the
 * layout defines it. Clicks on the label area and the content area are routed through the
 * adapter's child-click listener.
 */
package com.drabedex.app.teacher.read.adapter;

import android.view.View;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReadRecyclerViewAdapter extends BaseQuickAdapter<ReadClassBean.DataBean.RowsBean.ArticleContentBean> {
    /**
     * Each entry must hold a Boolean under "isShow" and, when that is true, a String under
     * "title"; a missing "isShow" throws on unboxing.
     */
    private ArrayList<HashMap<String, Object>> isShowType;

    public ReadRecyclerViewAdapter(int layoutResId, List<ReadClassBean.DataBean.RowsBean.ArticleContentBean> data, ArrayList<HashMap<String, Object>> isShowType) {
        super(layoutResId, data);
        this.isShowType = isShowType;
    }

    public ReadRecyclerViewAdapter(int layoutResId, List<ReadClassBean.DataBean.RowsBean.ArticleContentBean> data) {
        // isShowType stays null here, so convert skips the section label logic.
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ReadClassBean.DataBean.RowsBean.ArticleContentBean item) {

        AutoLinearLayout layout = helper.getView(R.id.ll_type);
        // Both the label area and the content area report their clicks as child clicks.
        helper.setOnClickListener(R.id.ll_type, new OnItemChildClickListener());
        helper.setOnClickListener(R.id.rl_content, new OnItemChildClickListener());
        helper.setText(R.id.tv_item_frag_recommend_read_title, item.getTitle())
                .setText(R.id.tv_item_frag_recommend_read_author, item.getAuthor())
                .setText(R.id.tv_item_frag_recommend_read_comment_num, item.getCommentCount() + "评论")
                .setText(R.id.tv_item_frag_recommend_read_time, item.getCreateTime())
                .setText(R.id.tv_item_frag_recommend_read_count, "阅读：" + item.getReadCount() + "次");

        RequestOptions options = new RequestOptions()
                .placeholder(R.color.colorFill)
                .dontAnimate()
                .error(R.drawable.ic_error_read);

        // All three images share the same placeholder, error drawable and no-animation options.
        Glide.with(mContext).load(item.getImageOne())
                .apply(options)
                .into(((ImageView) helper.getView(R.id.iv_item_frag_recommend_read_img1)));

        Glide.with(mContext).load(item.getImageTwo())
                .apply(options)
                .into(((ImageView) helper.getView(R.id.iv_item_frag_recommend_read_img2)));

        Glide.with(mContext).load(item.getImageThree())
                .apply(options)
                .into(((ImageView) helper.getView(R.id.iv_item_frag_recommend_read_img3)));

        if (isShowType != null) {
            // Layout position 3 reads entry 2, so isShowType needs one entry for each data row
            // counted from layout position 1, and a shorter list throws.
            if ((Boolean) isShowType.get(helper.getLayoutPosition() - 1).get("isShow")) {
                layout.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_item_temp_section, (String) isShowType.get(helper.getLayoutPosition() - 1).get("title"));
            } else {
                // Visibility is set in both branches because rows are recycled and would otherwise
                // keep the previous row's state.
                layout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int layoutResId) {
        BaseViewHolder viewHolder = super.onCreateViewHolder(parent, layoutResId);
        AutoUtils.autoSize(viewHolder.getConvertView());
        // AutoLayout sizing is applied once per created holder.
        return viewHolder;
    }
}
