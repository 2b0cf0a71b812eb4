/*
 * Shows a TrackingFissionFragment full screen for one activity id passed through the launching
 * intent. startActivity puts the id in the extras; initView hides the system bars and puts the
 * fragment into the container. A back button closes the screen and a mask text opens
 * PopularizationEffectActivity for the same id.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.fragment.TrackingFissionFragment;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.PopularizationEffectActivity;

import me.jessyan.autosize.internal.CancelAdapt;

public class TrackingFissionFullActivity extends BasicKActivity implements CancelAdapt {
    /**
     * Extra key shared by the launcher, initView and the click handler; every reader falls back to
     * -1 when the extra is missing.
     */
    private static final String ACTIVITY_ID = "ACTIVITY_ID";
    @BindView(R.id.em_btn)
    ImageView emBtn;
    private TrackingFissionFragment tcaking_fission;
    public static void startActivity(Context context, int activity_id) {
        Intent intent = new Intent(context, TrackingFissionFullActivity.class);
        intent.putExtra(ACTIVITY_ID,activity_id);
        context.startActivity(intent);
    }

    @Override
    protected int layout() {
        return R.layout.activity_tracking_fission_full;
    }

    @Override
    protected int pageId() {
        return 0;
    }

    @BindView(R.id.onlook_tk_mask)
    TextView onlook_tk_mask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Sticky immersive mode with fullscreen and hide-navigation flags hides both system bars;
        // a swipe shows them briefly before they hide again.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY|View.SYSTEM_UI_FLAG_FULLSCREEN|View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        tcaking_fission=new TrackingFissionFragment();
        // The id is handed over before the fragment is attached, so it is available when the
        // fragment's own lifecycle starts.
        tcaking_fission.setData(getIntent().getIntExtra(ACTIVITY_ID,-1),2);
        // replace rather than add, so anything already in the container is removed instead of
        // stacked.
        getSupportFragmentManager().beginTransaction().replace(R.id.tcaking_fission,tcaking_fission).commit();
    }

    @OnClick({R.id.em_btn, R.id.onlook_tk_mask})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.em_btn:
                onBackPressed();
                break;
            case R.id.onlook_tk_mask:
                // Reads the id again from the intent instead of storing it, so both paths see the
                // same value.
                PopularizationEffectActivity.startActivity(TrackingFissionFullActivity.this, getIntent().getIntExtra(ACTIVITY_ID, -1));
                break;
        }
    }

    @Override
    protected void netError(RequestErrorBean requestErrorBean) {

    }
}
