/*
 * Shows the agreement in the shared web screen by filling the URL and the title settings into its
 * own intent before the superclass's onCreate runs.
 */
package com.drabedex.app.teacher.login;

import android.os.Bundle;

import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.activity.web.WebActivitySettings;
import com.drabedex.app.teacher.http.BaseUrls;

/** "小童园丁版使用协议": the user agreement page (BaseUrls.AGREEMENT_BASE + "/user_agreement"). */
public class XTAgreementActivity extends MultipurposeWebActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A URL already in the intent is kept as it is; otherwise the default URL and settings are
        // put in before super.onCreate.
        if (getIntent().getStringExtra(URL) == null) {
            WebActivitySettings settings = new WebActivitySettings();
            settings.setTitleText("小童园丁版使用协议");
            getIntent().putExtra(URL, BaseUrls.AGREEMENT_BASE + "/user_agreement").putExtra(WEB_ACTIVITY_SETTINGS, settings);
        }
        super.onCreate(savedInstanceState);
    }
}
