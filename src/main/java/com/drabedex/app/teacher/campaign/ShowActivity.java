/*
 * Lists an institution's showcase posts in a two-column grid. On creation it sets the title,
 * attaches an empty SchoolElegantDemeanorAdapter and requests the posts. The request uses the id
 * held in SchoolInfoDetailsView's companion, read once at this moment. It runs on the io scheduler
 * and delivers on the main thread. There, a code of 200 with data replaces the list, and anything
 * else shows the server message. There is one request, with no paging or refresh.
 */
package com.drabedex.app.teacher.campaign;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter;
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack;
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.SchoolDetailResponse;
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.SchoolElegantDemeanorAdapter;
import com.drabedex.app.teacher.zxiaotong3.view.school.SchoolInfoDetailsView;
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeStatusBarView;
import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** 风采展示: all showcase posts of the institution shown last (SchoolInfoDetailsView.schoolId). */
public class ShowActivity extends BaseActivity {
    private SchoolElegantDemeanorAdapter adapter;

    @Override
    protected int initView() {
        return R.layout.activity_aia_common;
    }

    @Override
    protected BaseIPresenter iPresenter() {
        // No presenter; the request is made directly from this activity.
        return null;
    }

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        statusBarMode(true);
        ((ThemeStatusBarView) findViewById(R.id.common_status_bar)).setTitleName("风采展示");
        // Starts empty so the grid can be attached before the response arrives.
        adapter = new SchoolElegantDemeanorAdapter(this, new ArrayList<>());
        RecyclerView list = findViewById(R.id.common_list);
        list.setLayoutManager(new GridLayoutManager(this, 2));
        list.setAdapter(adapter);
        NetHelper.instance().getKnowledgeWebApi().findSchoolShows(SchoolInfoDetailsView.Companion.getSchoolId())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetCallBack<BaseServerResponse<ArrayList<SchoolDetailResponse.OnLookerListBean>>>() {
                    @Override
                    public void onNext(BaseServerResponse<ArrayList<SchoolDetailResponse.OnLookerListBean>> r) {
                        // A 200 code with null data counts as failure and shows getMsg.
                        if (r.getCode() == 200 && r.getData() != null) adapter.setNewData(r.getData());
                        else showToast(r.getMsg());
                    }
                }.openLoadingDialog(this));
    }
}
