package com.drabedex.app.teacher.my.activity.order;

import com.drabedex.app.teacher.http.Urls;
import com.drabedex.app.teacher.my.activity.MyBindPhoneActivity;

/** "更换手机号": binds a new phone in place of the one handed in as extra "phone" (Urls.CHANGE_PHONE). */
public class MyChangePhoneActivity extends MyBindPhoneActivity {

    @Override
    protected String title() {
        return "更换手机号";
    }

    @Override
    protected String submitUrl() {
        return Urls.CHANGE_PHONE;
    }
}
