package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.app.Activity;
import android.content.Intent;

import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse;

/** The trial class's students: the class student list, for the trial class handed over. */
public class TryExperienceClassStudentDetailsActivity extends AiaClassStudentDetailsActivity {
    public static void startActivity(Activity activity, ClassManagerShouResponse.DataBean.ListBean bean) {
        Intent intent = new Intent(activity, TryExperienceClassStudentDetailsActivity.class);
        intent.putExtra(CLASSMANAGERSHOU_INTENT, bean);
        activity.startActivityForResult(intent, REQUELST_CODE);
    }
}
