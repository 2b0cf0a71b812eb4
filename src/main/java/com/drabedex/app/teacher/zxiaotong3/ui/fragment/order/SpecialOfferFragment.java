/*
 * Shows three time texts (hour, minute, second) and a horizontal list of special offers. The
 * presenter owns the list adapter and pushes updates back through the SpecialOfferView callbacks:
 * implementationTime for the time texts and bodyShowState for the body's visibility. Those
 * callbacks may arrive after the views are unbound, so they check for null fields before touching
 * them.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.base.BaseFragment;
import com.drabedex.app.teacher.zxiaotong3.presenter.order.SpecialOfferPresenter;
import com.drabedex.app.teacher.zxiaotong3.view.order.SpecialOfferView;
import com.zhy.autolayout.AutoRelativeLayout;

public class SpecialOfferFragment extends BaseFragment<SpecialOfferPresenter> implements SpecialOfferView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.hour)
    TextView hourText;
    @BindView(R.id.minute)
    TextView minuteText;
    @BindView(R.id.second)
    TextView secondText;
    @BindView(R.id.timedspe_show_list)
    RecyclerView timedspeShowList;
    @BindView(R.id.s_body)
    AutoRelativeLayout sBody;

    @Override
    protected int initView() {
        return R.layout.item_timedespecials;
    }

    @Override
    protected SpecialOfferPresenter iPresenter() {
        return new SpecialOfferPresenter(this);
    }
    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        // Stops the list from passing its scroll gestures on to an enclosing scrolling parent.
        timedspeShowList.setNestedScrollingEnabled(false);
        timedspeShowList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The presenter supplies the adapter and fills it; this fragment only attaches it.
        timedspeShowList.setAdapter(presenter.getSpecialOfferAdapter());
    }

    /**
     * @param hour   时
     * @param minute 分
     * @param second 秒
     */
    @Override
    public void implementationTime(String hour, String minute, String second) {
        try {
            // After unbind the bound fields are null. Only hourText is checked because all three
            // time views are bound and cleared together.
            if (hourText != null) {
                hourText.setText(hour);
                minuteText.setText(minute);
                secondText.setText(second);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @param state 状态
     */
    @Override
    public void bodyShowState(boolean state) {
        try {
            // The same null guard covers a state change that arrives after the views are released.
            // false hides the body completely (GONE), so it takes no space in the layout.
            if(sBody!=null)
                sBody.setVisibility(state? View.VISIBLE:View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes no arguments; all content comes from the presenter.
     */
    public static SpecialOfferFragment instance() {
        SpecialOfferFragment FragmentF = new SpecialOfferFragment();
        return FragmentF;
    }
   }
