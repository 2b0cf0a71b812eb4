/*
 * Opens an activity's web page inside the shared web screen and adds a dropdown menu with three
 * actions to its title bar. startActivity fills a URL template and packs the activity id, name and
 * art-competition flag into the Intent. initView builds the menu and the refund dialog. onClick
 * reads those extras back to route each menu choice. The menu reports a choice by item position,
 * and those positions follow the order in which initView adds the items.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.activity.web.MultipurposeWebActivity;
import com.drabedex.app.teacher.activity.web.WebActivitySettings;
import com.drabedex.app.teacher.campaign.dialog.MoreMenuDialog;
import com.drabedex.app.teacher.campaign.dialog.SmoothDialog;
import com.drabedex.app.teacher.http.BaseUrls;
import com.drabedex.app.teacher.utilitys.MySPreferences;

import java.util.ArrayList;
import java.util.List;

public class ActionUnpublishedWebActivity extends MultipurposeWebActivity implements MoreMenuDialog.OnMenuItemClick {

    /**
     * Intent extra keys: startActivity writes them and onClick reads them. If the names on the two
     * sides differ, the lookups fall back to the defaults 0 and false.
     */
    private static final String ACTIVITY_ID = "ACTIVITY_ID";
    private static final String ACTIVITY_NAME = "ACTIVITY_NAME";
    private static final String IS_ART_COMPETITION = "IS_ART_COMPETITION";
    private MoreMenuDialog moreMenuDialog;
    private SmoothDialog smoothDialog;

    @Override
    protected void initView() {
        // Base initialization runs before the title-bar image and dialogs below are set up.
        super.initView();

        /**
         * 更多菜单
         */
        List<String> items = new ArrayList<>();
        // The order of these items fixes the positions that onClick switches on: 0 is the sign-up
        // list, 1 is the ticket-check records, 2 is the refund. If you reorder them, change the
        // switch cases to match.
        items.add("报名列表");
        items.add("验票记录");
        items.add("退费");
        moreMenuDialog = new MoreMenuDialog(this, this, items);
        // The refund dialog is built once here and is shown only from onClick position 2.
        smoothDialog = new SmoothDialog(this, 4);
        rightImg.setImageResource(R.drawable.ic_titile_menu_more);
        rightImg.setVisibility(View.VISIBLE);
        rightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                moreMenuDialog.showAsDropDown(rightImg);
            }
        });
    }

    @Override
    public void webAppSetting(WebActivitySettings webActivitySettings) {
        // After the base class applies the settings, the right-hand text is forced visible but
        // empty and the menu image is made visible again, so the menu button stays shown.
        super.webAppSetting(webActivitySettings);
        rightText.setVisibility(View.VISIBLE);
        rightText.setText("");
        rightImg.setVisibility(View.VISIBLE);
    }

    public static void startActivity(Activity activity, int activityId, String activityName, boolean isArtCompetition) {
        WebActivitySettings webSetting = new WebActivitySettings();
        Intent intent = new Intent(activity, ActionUnpublishedWebActivity.class);
        String url = BaseUrls.WEB_ACTIVITY_H5;
        // String.replace fills each placeholder. The activity id and the stored userId are real
        // values; every other placeholder gets a fixed 1 or 0. For example, activityId 42 turns
        // "{activityId}" into "42" while "{activitId}" becomes "0". A placeholder missing from the
        // template is left alone.
        url = url.replace("{status}", String.valueOf(1))
                .replace("{state}", String.valueOf(1))
                .replace("{userId}", String.valueOf(MySPreferences.getLong("userId")))
                .replace("{lookId}", String.valueOf(0))
                .replace("{activityId}", String.valueOf(activityId))
                .replace("{baskId}", String.valueOf(0))
                .replace("{activitId}", String.valueOf(0))
                .replace("{share}", String.valueOf(0))
                .replace("{explain}", String.valueOf(0));
        intent.putExtra("URL", url);
        intent.putExtra(ACTIVITY_ID, activityId);
        intent.putExtra(ACTIVITY_NAME, activityName);
        intent.putExtra(IS_ART_COMPETITION, isArtCompetition);
        intent.putExtra("WEB_ACTIVITY_SETTINGS", webSetting);
        // The screen is started for a result with request code 0xfffb, so the caller's
        // onActivityResult can match on that code.
        activity.startActivityForResult(intent, 0xfffb);
    }

    @Override
    public void onClick(int pos) {
        switch (pos) {
            case 0://报名列表
                // If an extra is missing, the id defaults to 0 and the art-competition flag to
                // false.
                SignUpManagerActivity.startActivity(this, getIntent().getIntExtra(ACTIVITY_ID, 0)
                        , getIntent().getBooleanExtra(IS_ART_COMPETITION, false), true, "活动_已过期_报名管理");
                break;
            case 1://验票记录
                CheckrecordActivity.startActivity(this, getIntent().getIntExtra(ACTIVITY_ID, 0), "活动_验票_验票记录");
                break;
            case 2://退费
                smoothDialog.show();
                break;
        }
    }
}
