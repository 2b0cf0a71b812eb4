/*
 * Binds student entities into rows with avatar, name and card id, and wires two navigations from
 * each row. Every row shares the class bean supplied through setData and passes it as is to the
 * edit screen, even when it is null. The turnstile flag from setTurnstileOpening only shows or
 * hides the guardian button and redraws the list.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.adapter;

import android.app.Activity;
import android.widget.ImageView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ui.curator.AddOrUpdateCuratorActivity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBeanEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse;
import com.drabedex.app.teacher.zxiaotong3.presenter.ai.AddStudentClassInformationPresenter;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AiaAddStudentClassInformationActivity;
import com.drabedex.app.teacher.zxiaotong3.weiget.GlideUtil;

import java.util.List;

/** The students of a class: tap a row to edit the student; with a turnstile, "监护人" opens its guardians. */
public class ClassStudentDetailsAdapter extends BaseQuickAdapter<StudentListBeanEntity> {
    private final Activity activity;
    private ClassManagerShouResponse.DataBean.ListBean data;
    private boolean turnstileOpening;

    public ClassStudentDetailsAdapter(List<StudentListBeanEntity> list, Activity activity) {
        super(R.layout.item_class_student_details, list);
        this.activity = activity;
    }

    public void setData(ClassManagerShouResponse.DataBean.ListBean data) {
        this.data = data;
    }

    public void setTurnstileOpening(boolean turnstileOpening) {
        this.turnstileOpening = turnstileOpening;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder h, final StudentListBeanEntity s) {
        GlideUtil.loadHeaderPlaceholder(activity, s.getImgUrl(), (ImageView) h.getView(R.id.student_img));
        h.setText(R.id.student_name_text, s.getChildName());
        h.setText(R.id.student_birthday_text, s.getCardId());
        h.setVisible(R.id.curator_btn, turnstileOpening);
        // The school id comes from the class bean when one is set with a positive id. Otherwise it
        // comes from the home presenter's chosen school, so a bean with schoolId 0 falls back to
        // the chosen school.
        h.setOnClickListener(R.id.curator_btn, v -> AddOrUpdateCuratorActivity.start(activity, String.valueOf(s.getId()),
                data != null && data.getSchoolId() > 0 ? data.getSchoolId() : HomePresenter.Companion.getChooseSchoolId(), 0));
        // A row tap opens the student editor in normal edit mode with the shared class bean and
        // this student.
        h.getConvertView().setOnClickListener(v -> AiaAddStudentClassInformationActivity.startActivityEdit(activity, data, s,
                AddStudentClassInformationPresenter.EditMode.EDITMODE_NOMAL));
    }
}
