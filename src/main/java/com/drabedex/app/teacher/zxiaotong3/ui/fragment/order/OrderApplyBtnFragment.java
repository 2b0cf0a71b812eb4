/*
 * Two toggle buttons, of which exactly one is selected at a time. initializationActivity finds
 * both buttons and calls choose(2), which sets the selected states and reports the type to the
 * listener. initViewClickListeners sets the fragment as the click listener of both buttons, so it
 * needs the buttons to be found before it runs. A tap then passes through onClick to choose.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.fragment.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.base.BaseFragment;
import com.drabedex.app.teacher.zxiaotong3.base.BaseIPresenter;

/** The after-sale kind choice: 退货退款 (type 2, chosen at first) or 换货 (type 3); each choice is reported. */
public class OrderApplyBtnFragment extends BaseFragment {
    private OnChangeChoose onChangeChoose;
    private TextView returnBtn, changeBtn;

    public interface OnChangeChoose {
        void onChange(int type);
    }

    public static OrderApplyBtnFragment instance(OnChangeChoose onChangeChoose) {
        OrderApplyBtnFragment fragment = new OrderApplyBtnFragment();
        fragment.onChangeChoose = onChangeChoose;
        return fragment;
    }

    @Override
    protected int initView() {
        return R.layout.fragment_order_apply_btn;
    }

    @Override
    protected BaseIPresenter iPresenter() {
        return null;
    }

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        returnBtn = getView().findViewById(R.id.return_goods_btn);
        changeBtn = getView().findViewById(R.id.change_goods_btn);
        // The starting choice is reported too, so the host receives type 2 without a tap.
        choose(2);
    }

    @Override
    protected void initViewClickListeners() {
        returnBtn.setOnClickListener(this);
        changeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any view other than changeBtn counts as the return button.
        choose(v == changeBtn ? 3 : 2);
    }

    private void choose(int type) {
        returnBtn.setSelected(type == 2);
        changeBtn.setSelected(type == 3);
        // Without a listener only the buttons change.
        if (onChangeChoose != null) onChangeChoose.onChange(type);
    }
}
