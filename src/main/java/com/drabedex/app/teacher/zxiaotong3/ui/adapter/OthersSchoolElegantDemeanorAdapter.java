package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;

import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SchoolDetailResponse;

import java.util.List;

/** Another institution's showcase posts, in the 2-column grid of its profile. */
public class OthersSchoolElegantDemeanorAdapter extends SchoolElegantDemeanorAdapter {
    public OthersSchoolElegantDemeanorAdapter(Context context, List<SchoolDetailResponse.OnLookerListBean> data) {
        super(context, data);
    }
}
