/*
 * Binds the user's school list into item_my_school rows: logo, name, web and full address, plus
 * compile, delete and accredit buttons and a status icon chosen from the item's tag. Each bind
 * first restores the delete button's widths and visibilities, because some states shrink it to
 * zero width and holders are recycled. When the tag is -1 and a certification state exists, that
 * state decides the row instead. Delete widths come from holders created in onCreateViewHolder.
 */
package com.drabedex.app.teacher.my.r2_0.adapter;

import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.my.r2_0.bean.SchoolDataBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MySchoolAdapter extends BaseQuickAdapter<SchoolDataBean> {
    /**
     * Null until a row with status 2 or 4 is bound. After that it stays set for every later row of
     * this adapter, whichever item is bound.
     */
    private String itemViewType;
    /**
     * Original min and max widths of the delete button, used to undo setWidth(0) on a recycled
     * row, since that call sets both limits to zero.
     */
    private int deleteMinWidth;
    private int deleteMaxWidth;

    public MySchoolAdapter(List<SchoolDataBean> data) {
        super(R.layout.item_my_school, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SchoolDataBean item) {
        TextView deleteView = baseViewHolder.getView(R.id.item_school_delete);
        deleteView.setMinWidth(deleteMinWidth);
        deleteView.setMaxWidth(deleteMaxWidth);
        baseViewHolder.setVisible(R.id.item_school_compile, true);
        baseViewHolder.setVisible(R.id.item_school_delete, true);
        if (itemViewType != null) {
            baseViewHolder.setVisible(R.id.item_school_compile, true);
            baseViewHolder.setVisible(R.id.item_school_delete, true);
            baseViewHolder.setVisible(R.id.item_school_accredit, false);
        }
        ImageView itemImgLogo = baseViewHolder.getView(R.id.item_img_logo);
        // The first image URL is loaded into the logo; a failed load shows the app logo instead.
        Glide.with(mContext).load(item.getMy_school_image1()).apply(new RequestOptions().error(R.drawable.ic_app_logo_all)).into(itemImgLogo);
        baseViewHolder.setText(R.id.item_tv_school_name, item.getMy_school_name());
        baseViewHolder.setText(R.id.item_tv_school_web, item.getMy_school_web_address());
        baseViewHolder.setText(R.id.item_tv_school_address, item.getMy_school_address() + item.getMy_school_address_detailed());
        baseViewHolder.setText(R.id.item_tv_school_web, item.getMy_school_web_address());

        baseViewHolder.setOnClickListener(R.id.item_school_tag, new BaseQuickAdapter.OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.item_school_compile, new BaseQuickAdapter.OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.item_school_delete, new BaseQuickAdapter.OnItemChildClickListener());
        baseViewHolder.setOnClickListener(R.id.item_school_accredit, new BaseQuickAdapter.OnItemChildClickListener());
        // Worked case: tag -1 with certification state 1 hides both buttons here, then tag becomes
        // 1. Case 1 then checks item.getTag(), which is still -1, so delete stays hidden and only
        // the icon changes to ic_attest_not.
        int tag = item.getTag();
        if (tag == -1 && item.getCertificationState() != null) {
            baseViewHolder.setVisible(R.id.item_school_delete, false);
            baseViewHolder.setVisible(R.id.item_school_compile, false);
            TextView viewById2 = baseViewHolder.getView(R.id.item_school_delete);
            viewById2.setWidth(0);
            viewById2.setVisibility(View.INVISIBLE);
            baseViewHolder.setImageBitmap(R.id.item_school_tag, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_attested));
            tag = item.getCertificationState();
        }
        // Reached with -1 only when there is no certification state, or when the state itself is
        // -1. Both buttons hide and the delete view collapses to zero width.
        if (tag == -1) {
            baseViewHolder.setVisible(R.id.item_school_delete, false);
            baseViewHolder.setVisible(R.id.item_school_compile, false);
            TextView viewById = baseViewHolder.getView(R.id.item_school_delete);
            viewById.setWidth(0);
            viewById.setVisibility(View.INVISIBLE);
            baseViewHolder.setImageBitmap(R.id.item_school_tag, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_attested));
        } else {
            switch (tag) {
                default:
                    break;
                // Edit stays available; only delete is collapsed and the attested icon is shown.
                case 0:
                    TextView viewById2 = baseViewHolder.getView(R.id.item_school_delete);
                    viewById2.setWidth(0);
                    viewById2.setVisibility(View.INVISIBLE);
                    baseViewHolder.setImageBitmap(R.id.item_school_tag, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_attested));
                    break;
                //待填写
                case 1:
                    baseViewHolder.setVisible(R.id.item_school_delete, item.getTag() == -1 ? false : true);
                    baseViewHolder.setImageBitmap(R.id.item_school_tag, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_attest_not));
                    break;
                //审核中
                case 2:
                    // Records the holder's view type in the shared field, which changes how every
                    // later row is reset at its start.
                    itemViewType = baseViewHolder.getItemViewType() + "";
                    Log.e("gettype", "convert:         " + itemViewType);
                    baseViewHolder.setVisible(R.id.item_school_compile, false);
                    baseViewHolder.setVisible(R.id.item_school_delete, false);
                    baseViewHolder.setImageBitmap(R.id.item_school_tag, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_attest_doing));
                    break;
                //认证失败
                case 3:
                    baseViewHolder.setImageBitmap(R.id.item_school_tag, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_attest_not_out));
                    break;
                //商家可认证
                case 4:
                    // Delete collapses and the accredit button is shown, while the edit button
                    // stays visible.
                    itemViewType = baseViewHolder.getItemViewType() + "";
                    TextView viewById3 = baseViewHolder.getView(R.id.item_school_delete);
                    viewById3.setWidth(0);
                    viewById3.setVisibility(View.INVISIBLE);
                    baseViewHolder.setVisible(R.id.item_school_accredit, true);
                    baseViewHolder.setImageBitmap(R.id.item_school_tag, BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_attested));
                    break;
            }
        }
        // Has the final say on the accredit button: it is visible only when the resolved tag is 4,
        // overriding the hide and show calls above.
        baseViewHolder.setVisible(R.id.item_school_accredit, tag == 4);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        AutoUtils.autoSize(baseViewHolder.getConvertView());
        // Header, footer, empty and loading holders have no delete button.
        TextView deleteView = baseViewHolder.getView(R.id.item_school_delete);
        // The fields are adapter-wide, so the widths of the most recently created item holder are
        // the ones convert applies to every row.
        if (deleteView != null) {
            deleteMinWidth = deleteView.getMinWidth();
            deleteMaxWidth = deleteView.getMaxWidth();
        }
        return baseViewHolder;
    }
}
