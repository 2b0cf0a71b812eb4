/*
 * Reuses the publish form to edit an art-competition activity. It stores the draft under its own
 * key and hides the template button.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

/** Edits an art-competition (美术大赛) activity in the publish form; its local draft is kept apart. */
public class ActionFineArtsActivity extends PublishCampaignActivity {

    /**
     * Used when editing an activity that is not yet running, so HAVE_IN_HAND is passed as false.
     */
    public static void startActivityEdit(Activity context, int activityId) {
        startActivityEdit(context, activityId, false);
    }

    public static void startActivityEdit(Context context, int activityId, boolean inHand) {
        Intent intent = new Intent(context, ActionFineArtsActivity.class);
        intent.putExtra(RESULT_EDIT_WFB_ACTIVITY_ID, activityId);
        intent.putExtra(HAVE_IN_HAND, inHand);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Assigned before super.initData runs, so the key is already in place for all of the
        // parent's setup.
        ACTION_DATA = "FINE_ARTS_ACTION_DATA";
        super.initData();
        ((TextView) findViewById(R.id.tv_title)).setText("编辑美术大赛");
        // Runs after super.initData, so these changes to the title and button are applied last.
        findViewById(R.id.template_btn).setVisibility(View.GONE);
    }
}
