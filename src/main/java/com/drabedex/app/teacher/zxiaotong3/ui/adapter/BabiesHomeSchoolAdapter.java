/*
 * Shows each school entity's name and shows or hides the choose tag from its isChoose flag. The
 * flag lives in the data, so the host marks the pick by updating entities and notifying the
 * adapter. getData_2 returns the backing list cast back to ArrayList, the type the constructor
 * takes.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity;

import java.util.ArrayList;

/** Rows of the school picker: school name, the chosen one marked. */
public class BabiesHomeSchoolAdapter extends BaseQuickAdapter<HomeSchoolEntity> {
    public BabiesHomeSchoolAdapter(Context context, ArrayList<HomeSchoolEntity> data) {
        super(R.layout.item_babies_home_school, data);
        mContext = context;
    }

    public ArrayList<HomeSchoolEntity> getData_2() {
        return (ArrayList<HomeSchoolEntity>) mData;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSchoolEntity item) {
        helper.setText(R.id.school_name_text, item.getName());
        helper.setVisible(R.id.school_choose_tag, item.isChoose());
    }
}
