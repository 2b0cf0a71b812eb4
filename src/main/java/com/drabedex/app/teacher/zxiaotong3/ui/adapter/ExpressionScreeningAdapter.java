/*
 * Shows one card per class from a screening photo query, each with a collapsible body holding a
 * nested list of that class's students. Opening a card flips the item's open flag and fetches the
 * class's students for the stored dataTime. It then attaches a fresh ExpressionDetailsAdapter to
 * the nested list and tags that list with the item. Each fetch ends, on success or failure, by
 * posting a ChildFindNetFinishEvent for the row. setDataTime should be called before a card is
 * opened; otherwise the query sends the empty default.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.adapter.PagingBaiscAdapter;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.zxiaotong3.event.ChildFindNetFinishEvent;
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack;
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBean;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.PushDetailResponse;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.QueryScreenPhoto;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.QueryStudentByClass;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ExpressionScreeningAdapter extends PagingBaiscAdapter<QueryScreenPhoto.DataBean.ListBean> {
    public void setDataTime(String dataTime) {
        this.dataTime = dataTime;
    }

    /**
     * Date sent with every student query and placed into each nested adapter's push data. It is
     * empty until setDataTime is called.
     */
    private String dataTime = "";

    public ExpressionScreeningAdapter(List<QueryScreenPhoto.DataBean.ListBean> list, Context context) {
        super(R.layout.adapter_expressionscreening, list, context);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, QueryScreenPhoto.DataBean.ListBean item) {
        baseViewHolder.setText(R.id.classname, item.getClassName());

        // Body visibility follows the stored open flag, so an open card stays expanded when it is
        // rebound.
        baseViewHolder.setVisible(R.id.list_body, item.isOpen());
        // The nested list keeps the students only of the item it was filled for (its tag).
        RecyclerView boundStudentList = baseViewHolder.getView(R.id.student_list);
        // The comparison is by object identity. When the tag is the same item, the previously
        // loaded students stay attached.
        if (boundStudentList.getTag() != item) boundStudentList.setAdapter(null);
        if (item.isOpen()) {
            baseViewHolder.setText(R.id.see_details, "收起");
        } else {
            baseViewHolder.setText(R.id.see_details, "展开");
        }

        baseViewHolder.setOnClickListener(R.id.see_details, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final View inflate = baseViewHolder.getView(R.id.list_body);
                // The flag is toggled first and the code then branches on the new state. Only
                // opening fetches, so every reopen queries the network again.
                item.setOpen(!item.isOpen());
                if (item.isOpen()) {
                    inflate.setVisibility(View.VISIBLE);
                    baseViewHolder.setText(R.id.see_details, "收起");
                    getAdapterData();
                } else {
                    baseViewHolder.setText(R.id.see_details, "展开");
                    inflate.setVisibility(View.GONE);
                }
            }

            private void getAdapterData() {
                // The query takes the stored user id, the class item's id and dataTime. It runs on
                // the io scheduler and delivers on the main thread, so onNext may touch views. A
                // loading dialog accompanies the request.
                NetHelper.instance().getAiApi().getqueryPhizByClassId(MySPreferences.getLong("userId"), item.getId(), dataTime)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseNetCallBack<QueryStudentByClass>() {
                            @Override
                            public void onNext(QueryStudentByClass response) {
                                // Any code other than 200 shows the server message and leaves the
                                // nested list unchanged.
                                if (response.getCode() != 200) {
                                    ToastUtile.showText(mContext, response.getMsg());
                                    return;
                                }
                                // A null data field becomes an empty list, so an adapter is still
                                // attached, just with no rows.
                                if (response.getData() == null) {
                                    response.setData(new ArrayList<StudentListBean>());
                                }
                                RecyclerView studentList = baseViewHolder.getView(R.id.student_list);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                                ExpressionDetailsAdapter expressionDetailsAdapter = new ExpressionDetailsAdapter(new ArrayList<StudentListBean>(), mContext);
                                expressionDetailsAdapter.addCompleteData(response.getData());
                                //放入classid 方便跳转列表
                                expressionDetailsAdapter.setPushData(new PushDetailResponse.DataBean.PageInfoBean.ListBean(item.getId(), "", "2", dataTime));
                                expressionDetailsAdapter.notifyDataSetChanged();
                                studentList.setAdapter(expressionDetailsAdapter);
                                // The tag records which class the list was filled for; convert
                                // checks it when rebinding.
                                studentList.setTag(item);
                                studentList.setLayoutManager(linearLayoutManager);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                // Runs after success or failure. The position is read from the
                                // holder when the request finishes.
                                EventBus.getDefault().post(new ChildFindNetFinishEvent(baseViewHolder.getPosition(), 0));
                            }
                        }.openLoadingDialog(mContext));
            }
        });
    }
}
