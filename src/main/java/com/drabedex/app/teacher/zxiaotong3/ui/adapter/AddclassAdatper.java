/*
 * Lists class administrator beans, showing each bean's name and phone and titling the row by its
 * one-based place in the data list. The open flag set by openAll decides whether check boxes show.
 * Closing also clears every bean's delete mark through selectAll, so no hidden selection survives.
 * Each check box writes straight back into its bean's panDelete flag, so the host reads the
 * selection from the data.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassAdminResponse;

import java.util.List;

/** A class's administrators ("管理员N"); in delete mode each row has a check box. */
public class AddclassAdatper extends BaseQuickAdapter<ClassAdminResponse.DataBean.ListBean> {
    private boolean open;

    public AddclassAdatper(List<ClassAdminResponse.DataBean.ListBean> data, Context context) {
        super(R.layout.item_addclass_manager, data);
        mContext = context;
    }

    public void openAll(boolean open) {
        this.open = open;
        if (!open) selectAll(false);
        notifyDataSetChanged();
    }

    public void selectAll(boolean select) {
        for (ClassAdminResponse.DataBean.ListBean b : getData()) b.setPanDelete(select);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder h, final ClassAdminResponse.DataBean.ListBean b) {
        // indexOf returns the first equal bean, so the title follows list order: the third bean
        // shows 管理员3.
        h.setText(R.id.title_text, "管理员" + (getData().indexOf(b) + 1));
        h.setText(R.id.name_text, b.getName());
        h.setText(R.id.phone_text, b.getPhone());
        CheckBox check = h.getView(R.id.check_btn);
        check.setVisibility(open ? View.VISIBLE : View.GONE);
        // The listener is detached before setChecked so that restoring a recycled box's state does
        // not write into the previous row's bean. It is reattached afterwards for the current
        // bean.
        check.setOnCheckedChangeListener(null);
        check.setChecked(b.isPanDelete());
        check.setOnCheckedChangeListener((v, checked) -> b.setPanDelete(checked));
    }
}
