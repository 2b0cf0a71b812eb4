/*
 * Hosts a CheckrecordFragment inside a titled frame; the fragment's request is built from the
 * ACTIVITY_ID extra.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.request.FindnumRequest;
import com.drabedex.app.teacher.campaign.fragment.CheckrecordFragment;
import com.umeng.analytics.MobclickAgent;

/** "验票记录": the ticket-check records of one activity (extra ACTIVITY_ID). */
public class CheckrecordActivity extends BasicKActivity {
    private static final String ACTIVITY_ID = "ACTIVITY_ID";

    public static void startActivity(Context context, int activityId, String umeng) {
        MobclickAgent.onEvent(context, umeng);
        Intent intent = new Intent(context, CheckrecordActivity.class);
        intent.putExtra(ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    @Override
    protected int layout() {
        return R.layout.activity_campaign_frame;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("验票记录");
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the existing one, so adding it again would stack a duplicate. A missing extra
        // gives activity id 0.
        if (savedInstanceState == null) getSupportFragmentManager().beginTransaction().replace(R.id.campaign_frame,
                new CheckrecordFragment(null, new FindnumRequest(getIntent().getIntExtra(ACTIVITY_ID, 0), 1, 1))).commit();
    }
}
