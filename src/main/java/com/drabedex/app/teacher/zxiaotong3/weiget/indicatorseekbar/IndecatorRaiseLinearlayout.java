/*
 * Lets the user tick any mix of four options, kept as codes in a set: 0 for raiseNo, 1 for
 * raiseSelf, 2 for raiseOld and 3 for raiseNanny. Code 0 excludes the others: picking raiseNo
 * clears the set, and picking any other option drops 0. Each click in onClick edits the set, then
 * calls setChooses to sync the icons' selected state and passes the set to the listener. invoke
 * must run before clicks have any effect.
 */
package com.drabedex.app.teacher.zxiaotong3.weiget.indicatorseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drabedex.app.teacher.R;

import java.util.HashSet;

/**
 * 抚养人选择
 */
public class IndecatorRaiseLinearlayout extends RelativeLayout implements View.OnClickListener {


    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.view_contener)
    LinearLayout viewContener;
    /**
     * The selected state of these icons is what onClick reads to decide between adding and
     * removing a code, so it must match chooses.
     */
    @BindView(R.id.iv_raise_self)
    ImageView ivRaiseSelf;
    @BindView(R.id.iv_raise_nanny)
    ImageView ivRaiseNanny;
    @BindView(R.id.iv_raise_old)
    ImageView ivRaiseOld;
    @BindView(R.id.iv_raise_no)
    ImageView ivRaiseNo;
    private OnRaiseChooseListener chooseListener;

    private String title;
    @BindView(R.id.raise_nanny)
    LinearLayout raiseNanny;
    @BindView(R.id.raise_no)
    LinearLayout raiseNo;
    @BindView(R.id.raise_old)
    LinearLayout raiseOld;
    @BindView(R.id.raise_self)
    LinearLayout raiseSelf;

    public IndecatorRaiseLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public IndecatorRaiseLinearlayout(Context context) {
        this(context, null);
    }

    public IndecatorRaiseLinearlayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public IndecatorRaiseLinearlayout setTitle(String title) {
        this.title = title;
        titleTv.setText(title);
        return this;
    }


    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.custom_indicator_raise, this);
        ButterKnife.bind(this, this);

    }

    /**
     * Only these four rows get this view as click listener, so onClick sees only their ids.
     */
    public IndecatorRaiseLinearlayout invoke() {
        raiseNo.setOnClickListener(this);
        raiseSelf.setOnClickListener(this);
        raiseOld.setOnClickListener(this);
        raiseNanny.setOnClickListener(this);
        return this;
    }


    /**
     * Keeps the caller's set itself, so later clicks change that same set; a null set throws at
     * the first contains. Icons are refreshed from the codes.
     */
    public void setChooses(HashSet<Integer> chooses) {
        this.chooses = chooses;
        ivRaiseNo.setSelected(chooses.contains(0));
        ivRaiseSelf.setSelected(chooses.contains(1));
        ivRaiseOld.setSelected(chooses.contains(2));
        ivRaiseNanny.setSelected(chooses.contains(3));

    }

    /**
     * Starts empty; getChooses and the listener get this same instance, not a copy.
     */
    private HashSet<Integer> chooses = new HashSet<>();

    public HashSet<Integer> getChooses() {
        return chooses;
    }

    /**
     * Clicking a selected option removes its code; clicking an unselected one adds it. E.g. from
     * {1, 2}, raiseNo gives {0}, then raiseOld gives {2}, then raiseOld again gives an empty set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.raise_nanny:
                if (ivRaiseNanny.isSelected()) {
                    if (chooses.contains(3)) {
                        chooses.remove(3);
                    }
                } else {
                    if (chooses.contains(0)) {
                        chooses.remove(0);
                    }
                    chooses.add(3);
                }

                setChooses(chooses);

                break;

            case R.id.raise_no:
                if (ivRaiseNo.isSelected()) {
                    if (chooses.contains(0)) {
                        chooses.remove(0);
                    }

                } else {
                    // Code 0 stands alone, so every other choice is dropped.
                    chooses.clear();
                    chooses.add(0);
                }
                setChooses(chooses);


                break;
            case R.id.raise_old:
                if (ivRaiseOld.isSelected()) {
                    if (chooses.contains(2)) {
                        chooses.remove(2);
                    }
                } else {
                    if (chooses.contains(0)) {
                        chooses.remove(0);
                    }
                    chooses.add(2);
                }

                setChooses(chooses);


                break;
            case R.id.raise_self:
                if (ivRaiseSelf.isSelected()) {
                    if (chooses.contains(1)) {
                        chooses.remove(1);
                    }

                } else {
                    if (chooses.contains(0)) {
                        chooses.remove(0);
                    }
                    chooses.add(1);
                }
                setChooses(chooses);


                break;
        }
        // Fires after every click, including ones that deselect, with the live set.
        if (chooseListener != null) {
            chooseListener.OnChoose(chooses);
        }
    }


    public void setOnChooseListener(OnRaiseChooseListener chooseListener) {
        this.chooseListener = chooseListener;
    }


    public interface OnRaiseChooseListener {
        void OnChoose(HashSet<Integer> chooses);
    }
}
