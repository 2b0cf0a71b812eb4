/*
 * Inflates the activity tab and sends its three buttons' clicks to one onClick that dispatches by
 * view id.
 */
package com.drabedex.app.teacher.campaign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.login.LoginActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;

/**
 * The "活动" tab: publish an activity, the template categories ("带你做活动") and my activities.
 * Publishing and my activities need a signed-in user.
 */
public class CampaignMainFragment extends Fragment implements View.OnClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campaign_main, container, false);
        view.findViewById(R.id.campaign_publish_btn).setOnClickListener(this);
        view.findViewById(R.id.campaign_template_btn).setOnClickListener(this);
        view.findViewById(R.id.campaign_mine_btn).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Templates are checked first, so they open without signing in.
        if (id == R.id.campaign_template_btn) {
            ActionTakeYouAllActivity.startActivity(getActivity(), 0);
        } else if (!MySPreferences.getBoolean("login")) {
            LoginActivity.startActivityMy(getActivity());
        } else if (id == R.id.campaign_publish_btn) {
            // Opens the publish screen with the id from HomePresenter's getUnpublishedActivityId
            // and a statistics event name.
            PublishCampaignActivity.startActivityCreate(getActivity(), HomePresenter.Companion.getUnpublishedActivityId(), "活动_发布活动");
        } else if (id == R.id.campaign_mine_btn) {
            // false makes the list screen request type 1 rather than type 2.
            CampaignOngingActivity.startActivity(getActivity(), false, "活动_我的活动");
        }
    }
}
