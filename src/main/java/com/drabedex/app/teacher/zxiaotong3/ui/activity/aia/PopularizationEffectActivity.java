/*
 * Tracks promotion results under two tabs, spread and enrolment, each backed by an
 * ActionEffectFragment built from the intent extras plus an ACTIVITY_TAG of 2 or 1. Both fragments
 * are created once in initView. Tab clicks flip the selected state of the two tab labels and call
 * showFragment, which adds a fragment on its first display and afterwards only hides and shows, so
 * each tab keeps one fragment instance. currentFragment records which fragment was shown last.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.BasicKActivity;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.zxiaotong3.ui.fragment.action.ActionEffectFragment;

public class PopularizationEffectActivity extends BasicKActivity {

    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    /**
     * Stored in each fragment's arguments; 2 marks spread and 1 marks enrolment, and showFragment
     * reuses the value as the fragment tag.
     */
    public  static  final String ACTIVITY_TAG="ACTIVITY_TAG";
    @BindView(R.id.view_padding)
    View viewPadding;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_compile)
    TextView tvCompile;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_more_title)
    ImageView imgMoreTitle;
    @BindView(R.id.view_xian)
    View viewXian;
    @BindView(R.id.tv_spread)
    TextView tvSpread;
    @BindView(R.id.tv_enrolment)
    TextView tvEnrolment;
    @BindView(R.id.fl_layout)
    FrameLayout flLayout;


    private ActionEffectFragment spreadFragment, enrolmentFragment;
    /**
     * Fragment shown last; null until the first showFragment call.
     */
    private Fragment currentFragment;

    /**
     * Only ACTIVITY_ID is set here; ACTIVITY_TAG is added per fragment in initView.
     */
    public static void startActivity(Context context, int activityId) {

        Intent intent = new Intent(context, PopularizationEffectActivity.class);
        intent.putExtra(ACTIVITY_ID, activityId);
        context.startActivity(intent);
    }

    @Override
    protected int layout() {
        return R.layout.activity_popularization_effect;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("推广效果跟踪");
        // Each fragment gets its own extras bundle with ACTIVITY_TAG set before instance is
        // called.
        Bundle extras = getIntent().getExtras();
        extras.putInt(ACTIVITY_TAG, 2);
        spreadFragment = ActionEffectFragment.instance(extras);
        Bundle extras1 = getIntent().getExtras();
        extras1.putInt(ACTIVITY_TAG, 1);
        enrolmentFragment = ActionEffectFragment.instance(extras1);
        // Spread is the default tab, marked selected and shown when the screen opens.
        tvSpread.setSelected(true);
        showFragment(spreadFragment);
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void netError(RequestErrorBean requestErrorBean) {

    }

    @Override
    protected int pageId() {
        return 0;
    }

    @OnClick({R.id.img_back, R.id.tv_enrolment, R.id.tv_spread})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tv_spread:
                tvSpread.setSelected(true);
                tvEnrolment.setSelected(false);
                showFragment(spreadFragment);
                break;
            case R.id.tv_enrolment:
                tvSpread.setSelected(false);
                tvEnrolment.setSelected(true);
                showFragment(enrolmentFragment);
                break;
        }
    }

    /**
     * Worked order: opening adds spread with tag "2"; tapping enrolment hides spread and adds
     * enrolment with tag "1"; tapping spread again finds it already added, hides enrolment and
     * shows spread.
     */
    private void showFragment(Fragment fmTo) {
        FragmentManager fm = getSupportFragmentManager();

        FragmentTransaction transaction = fm.beginTransaction();
        if (!fmTo.isAdded()) {
            if (currentFragment != null) {
                if (currentFragment != fmTo) {
                    transaction.hide(currentFragment);
                }
            }
            // fmTo's arguments must hold ACTIVITY_TAG; the int becomes a string tag such as "2".
            transaction.add(R.id.fl_layout, fmTo, fmTo.getArguments().getInt(ACTIVITY_TAG)+"");
        } else {
            if (currentFragment != null) {
                transaction.hide(currentFragment);
            }
            transaction.show(fmTo);
        }
        currentFragment = fmTo;
        // Commits even after the activity state has been saved, accepting that this transaction
        // may not survive a state restore.
        transaction.commitAllowingStateLoss();
    }
}
