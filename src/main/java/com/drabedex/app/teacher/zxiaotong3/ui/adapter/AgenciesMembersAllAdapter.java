/*
 * Binds member entities into rows showing avatar, name and phone. The avatar is loaded through
 * GlideUtil with a placeholder. The name, the iv_logo view and the call area each get their own
 * OnItemChildClickListener. The host therefore decides between open, rename and call by the tapped
 * view's id, and this adapter does not act on the taps.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeMemberEntity;
import com.drabedex.app.teacher.zxiaotong3.weiget.GlideUtil;

import java.util.List;

/** The members of an institution: tap the name to open the member, the pen to rename, the phone to call. */
public class AgenciesMembersAllAdapter extends BaseQuickAdapter<HomeMemberEntity> {
    private final Context context;

    public AgenciesMembersAllAdapter(List<HomeMemberEntity> data, Context context) {
        super(R.layout.item_agencies_members_all, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder h, HomeMemberEntity m) {
        GlideUtil.loadHeaderPlaceholder(context, m.getUserImg(), (ImageView) h.getView(R.id.iv_head));
        h.setText(R.id.tv_name, m.getUserName());
        h.setText(R.id.tv_phone, m.getUserPhone());
        // A new listener is made on every bind, and each hands the tap to the adapter's item child
        // click handling for this row.
        h.setOnClickListener(R.id.tv_name, new OnItemChildClickListener());
        h.setOnClickListener(R.id.iv_logo, new OnItemChildClickListener());
        h.setOnClickListener(R.id.ll_callphone, new OnItemChildClickListener());
    }
}
