/*
 * Shows the photos chosen for one student in a three-column grid, with a title naming the student
 * and the photo count. "发送" joins the photo ids and posts them with the student id through the AI
 * api. The request runs on the io scheduler and its reply is handled on the main thread. Only a
 * reply code of 200 sets RESULT_OK and closes the screen. Any other code shows the server message
 * and stays open, and a network error shows "网络错误".
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter;
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack;
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.PushEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBean;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.BaseResponse;
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.AbnormalPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The photos chosen for a student; "发送" sends them to the parents and closes with RESULT_OK. */
public class WillSendImageActivity extends BaseActivity<BaseIPresenter> {
    /**
     * Extra keys shared by startActivity and initializationActivity; both sides must use the same
     * names.
     */
    private static final String PHOTOS = "PHOTOS", STUDENT = "STUDENT";

    public static void startActivity(Activity activity, List<PushEntity> photos, StudentListBean student) {
        Intent intent = new Intent(activity, WillSendImageActivity.class);
        // The list is copied into an ArrayList so that it can travel as a Serializable extra. This
        // requires PushEntity to be serializable too.
        intent.putExtra(PHOTOS, new ArrayList<>(photos));
        intent.putExtra(STUDENT, student);
        // The request code is AbnormalChildrenActivity.RESULT_CODE, so the caller matches this
        // screen's result on that value.
        activity.startActivityForResult(intent, AbnormalChildrenActivity.RESULT_CODE);
    }

    @Override
    protected int initView() {
        return R.layout.activity_will_send_image;
    }

    @Override
    protected BaseIPresenter iPresenter() {
        // This screen has no presenter; its single request goes through NetHelper directly.
        return null;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        // The cast is unchecked because the extra comes back as Serializable. Only the ArrayList
        // written in startActivity gives it the expected element type.
        final List<PushEntity> photos = (List<PushEntity>) getIntent().getSerializableExtra(PHOTOS);
        final StudentListBean student = (StudentListBean) getIntent().getSerializableExtra(STUDENT);
        ((TextView) findViewById(R.id.tv_title)).setText("发送给" + student.getStudentName() + "的家长(" + photos.size() + ")");
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        RecyclerView list = findViewById(R.id.photo_list);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(new AbnormalPhotoAdapter(photos, this));
        findViewById(R.id.send_btn).setOnClickListener(v -> {
            StringBuilder ids = new StringBuilder();
            // Every id is followed by a comma, so ids 3 and 7 are sent as "3,7,". An empty list
            // sends "".
            for (PushEntity p : photos) ids.append(p.getId()).append(",");
            // subscribeOn puts the call on the io scheduler. observeOn delivers onNext and onError
            // on the main thread, where the toasts and finish() must run.
            NetHelper.instance().getAiApi().sendStudentImg(student.getId(), ids.toString())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseNetCallBack<BaseResponse>() {
                        @Override
                        public void onNext(BaseResponse r) {
                            // A code of 200 shows "发送成功"; any other code shows r.getMsg().
                            showToast(r.getCode() == 200 ? "发送成功" : r.getMsg());
                            if (r.getCode() == 200) {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base callback's own error handling runs first, then the toast.
                            super.onError(e);
                            showToast("网络错误");
                        }
                    }.openLoadingDialog(this));
        });
    }
}
