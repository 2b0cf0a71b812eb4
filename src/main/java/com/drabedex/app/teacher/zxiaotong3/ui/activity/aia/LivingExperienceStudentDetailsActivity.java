/*
 * Lists the students of one class, taken from a serializable ListBean extra, and routes to the add
 * and edit screens of AiaAddStudentClassInformationActivity. getStudents subscribes on the io
 * scheduler and delivers on the main thread, where it swaps the reply into the adapter. It runs
 * once at start and again whenever a result comes back to this activity.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.data.entity.response.base.BaseServerResponse;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter;
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack;
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBeanEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse;
import com.drabedex.app.teacher.zxiaotong3.presenter.ai.AddStudentClassInformationPresenter;

import java.util.ArrayList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The activity-experience class's students: a tap edits one, "+" adds one; the list reloads on return. */
public class LivingExperienceStudentDetailsActivity extends BaseActivity<BaseIPresenter> {
    public static final String CLASSMANAGERSHOU_INTENT = "CLASSMANAGERSHOU_INTENT";
    /**
     * Built with an empty list and filled only through setNewData. Each bound row's whole item
     * view opens the edit screen for that student, passing the class bean and EDITMODE_LIVING.
     */
    private final BaseQuickAdapter<StudentListBeanEntity> adapter = new BaseQuickAdapter<StudentListBeanEntity>(R.layout.item_aia_common, new ArrayList<>()) {
        @Override
        protected void convert(BaseViewHolder h, StudentListBeanEntity s) {
            h.setText(R.id.common_name_text, s.getChildName());
            h.getConvertView().setOnClickListener(v -> AiaAddStudentClassInformationActivity.startActivityEdit(LivingExperienceStudentDetailsActivity.this, bean(), s,
                    AddStudentClassInformationPresenter.EditMode.EDITMODE_LIVING));
        }
    };

    public static void startActivity(Activity activity, ClassManagerShouResponse.DataBean.ListBean bean) {
        Intent intent = new Intent(activity, LivingExperienceStudentDetailsActivity.class);
        intent.putExtra(CLASSMANAGERSHOU_INTENT, bean);
        activity.startActivity(intent);
    }

    /**
     * Reads the class bean from the intent extra on each call; every caller relies on
     * startActivity having put it under CLASSMANAGERSHOU_INTENT.
     */
    private ClassManagerShouResponse.DataBean.ListBean bean() {
        return (ClassManagerShouResponse.DataBean.ListBean) getIntent().getSerializableExtra(CLASSMANAGERSHOU_INTENT);
    }

    @Override
    protected int initView() {
        return R.layout.activity_living_experience_student_details;
    }

    @Override
    protected BaseIPresenter iPresenter() {
        return null;
    }

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        statusBarMode(true);
        ((TextView) findViewById(R.id.recruit_tv_title)).setText(bean().getClassName());
        RecyclerView list = findViewById(R.id.recycleView);
        list.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before getStudents so that setNewData updates a list already on
        // screen when the reply arrives.
        list.setAdapter(adapter);
        getStudents();
    }

    private void getStudents() {
        NetHelper.instance().getAiApi().getStudents(bean().getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseNetCallBack<BaseServerResponse<ArrayList<StudentListBeanEntity>>>() {
                    @Override
                    public void onNext(BaseServerResponse<ArrayList<StudentListBeanEntity>> r) {
                        // Code 200 replaces the whole list, with a null data field becoming an
                        // empty list. Any other code keeps the current rows and shows the server
                        // message.
                        if (r.getCode() == 200) adapter.setNewData(r.getData() != null ? r.getData() : new ArrayList<>());
                        else showToast(r.getMsg());
                    }
                }.openLoadingDialog(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on every result, whatever the requestCode and resultCode, so returning from a
        // cancelled edit also refetches.
        getStudents();
    }

    public void onViewClicked(View view) {
        // Only recruit_img_back goes back; every other view passed here opens the add screen for
        // this class.
        if (view.getId() == R.id.recruit_img_back) onBackPressed();
        else AiaAddStudentClassInformationActivity.startActivityADD(this, bean());
    }
}
