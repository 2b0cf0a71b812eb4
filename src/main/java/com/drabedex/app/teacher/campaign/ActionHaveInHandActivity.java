/*
 * Opens the publish form for a running activity. Once parents have signed up, taps on the fields
 * that sign-ups rely on show a toast and are not passed on to the form.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.utilitys.ToastUtile;

/**
 * Edits an activity that is in progress (published). Once parents have signed up (IS_SIGN_UP), the
 * sign-up type, web address, place and times can no longer be changed.
 */
public class ActionHaveInHandActivity extends PublishCampaignActivity {
    private static final String IS_SIGN_UP = "IS_SIGN_UP";

    public static void startActivity(Context context, int activityId, boolean isSignUp) {
        Intent intent = new Intent(context, ActionHaveInHandActivity.class);
        intent.putExtra(RESULT_EDIT_WFB_ACTIVITY_ID, activityId);
        // HAVE_IN_HAND is always true here, whereas ActionFineArtsActivity takes it as a
        // parameter.
        intent.putExtra(HAVE_IN_HAND, true);
        intent.putExtra(IS_SIGN_UP, isSignUp);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        super.initData();
        ((TextView) findViewById(R.id.tv_title)).setText("修改活动");
        findViewById(R.id.template_btn).setVisibility(View.GONE);
    }

    @Override
    public void onViewClicked(View view) {
        // The flag is fixed at launch. If parents sign up while the screen is open, these fields
        // stay editable until the screen is reopened.
        if (getIntent().getBooleanExtra(IS_SIGN_UP, false)) {
            switch (view.getId()) {
                case R.id.sign_up_type:
                case R.id.online_activity_website_text:
                case R.id.activity_address:
                case R.id.action_begin_time_text:
                case R.id.action_end_time_text:
                    ToastUtile.showText(this, "已有家长报名，不能修改此项");
                    // Returning skips super.onViewClicked, so the form's own handler never sees
                    // the blocked click. Clicks on all other views fall through to it.
                    return;
            }
        }
        super.onViewClicked(view);
    }
}
