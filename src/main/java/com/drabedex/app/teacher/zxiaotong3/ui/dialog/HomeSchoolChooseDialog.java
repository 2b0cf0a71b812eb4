/*
 * Shows a drop-down popup that lists schools in a RecyclerView and lets the user pick one, leave,
 * or create a school. Tapping a row stores its id as HomePresenter's chosen school id and re-marks
 * every row's choose flag. It then passes the entity to the OnItemClick listener and dismisses. A
 * background view under the list is stretched to fill the remaining space below the anchor when
 * shown, and shrunk to zero on dismiss. Tapping that area closes the popup. The constructor order
 * matters: the window is configured, views are found, and then the adapter is attached to the
 * list.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.dialog.PromptDialog;
import com.drabedex.app.teacher.my.r2_0.CompileSchoolIFActivity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.BabiesHomeSchoolAdapter;
import com.drabedex.app.teacher.zxiaotong3.weiget.ThemeLargeButtonView;

import java.util.ArrayList;

public class HomeSchoolChooseDialog extends PopupWindow implements View.OnClickListener {
    private final View contentView;
    private final Activity context;
    private RecyclerView babeis_list;
    private BabiesHomeSchoolAdapter adapter;
    private ThemeLargeButtonView add_child_btn;
    private ThemeLargeButtonView create_school_btn;
    private View bg_view;

    private PromptDialog exitDialog;
    private OnItemClick onItemClick;

    public HomeSchoolChooseDialog(Activity context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //绑定布局
        contentView = inflater.inflate(R.layout.dialog_home_school_choose, null);
        //设置布局内容
        initDialogWindow();
        initView();
        // initData needs babeis_list, which initView looks up, so it must run second.
        initData();
    }


    private void initData() {
        adapter = new BabiesHomeSchoolAdapter(context, new ArrayList<HomeSchoolEntity>());
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // For example, a tap on a row whose entity has id 15 sets the chosen id to 15. The
                // loop below then marks only rows with id 15 as chosen, and every other row is
                // cleared.
                HomePresenter.Companion.setChooseSchoolId(adapter.getData_2().get(position).getId());
                for (HomeSchoolEntity entity : adapter.getData_2()) {
                    entity.setChoose(HomePresenter.Companion.getChooseSchoolId() == entity.getId());
                }
                adapter.notifyDataSetChanged();
                // The listener is optional, and the popup still dismisses when none is set.
                if (onItemClick != null) {
                    onItemClick.click(adapter.getData_2().get(position));
                }
                dismiss();
            }
        });

        babeis_list.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        babeis_list.setAdapter(adapter);
    }

    /**
     * The adapter's own list is cleared and refilled, so the list passed in is copied into it
     * rather than kept.
     */
    public void setNewData(ArrayList<HomeSchoolEntity> list) {
        adapter.getData_2().clear();
        adapter.addData(list);
    }

    /**
     * The adapter's live list is returned, so changes made by the caller show up after the next
     * notify.
     */
    public ArrayList<HomeSchoolEntity> getData() {
        return adapter.getData_2();
    }

    private void initView() {
        babeis_list = contentView.findViewById(R.id.babeis_list);
        add_child_btn = contentView.findViewById(R.id.add_child_btn);
        create_school_btn = contentView.findViewById(R.id.create_school_btn);
        bg_view = contentView.findViewById(R.id.bg_view);
        add_child_btn.setOnClickListener(this);
        create_school_btn.setOnClickListener(this);
        bg_view.setOnClickListener(this);
        exitDialog = new PromptDialog(context);
        exitDialog.setContent("确定退出机构吗？");
        exitDialog.setOkClick(new PromptDialog.onDialogBtnClick() {
            @Override
            public void onClick() {
                if (onItemClick != null) {
                    // A null entity tells the listener that the user confirmed leaving a school
                    // rather than choosing one, so implementations must handle null.
                    onItemClick.click(null);
                }
            }
        });
    }


    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public interface OnItemClick {
        void click(HomeSchoolEntity entity);
    }

    private void initDialogWindow() {
        this.setContentView(contentView);
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * A popup that is already showing is dismissed first, which also resets the background height
     * before the new measurement.
     */
    @Override
    public void showAsDropDown(View anchor) {
        if (isShowing()) {
            dismiss();
        }
        super.showAsDropDown(anchor);
        // The content's natural height is measured and subtracted from the space available below
        // the anchor, and the background takes the remainder. For example, 1600 available minus
        // 900 of content gives a 700-pixel background. If the content is taller, the height is
        // left unchanged.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int contentViewHeight = contentView.getMeasuredHeight();
        int bg_view_Height = getMaxAvailableHeight(anchor);
        int height = bg_view_Height - contentViewHeight;

        if (height >= 0) {
            ViewGroup.LayoutParams layoutParams = bg_view.getLayoutParams();
            layoutParams.height = height;
            bg_view.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Resetting to zero keeps the next measurement in showAsDropDown from counting the stretch
        // left over from the previous show.
        ViewGroup.LayoutParams layoutParams = this.bg_view.getLayoutParams();
        layoutParams.height = 0;
        this.bg_view.setLayoutParams(layoutParams);
    }

    @Override
    public void onClick(View view) {
        // Ids with no case are ignored, and the popup stays open for them.
        switch (view.getId()) {
            case R.id.add_child_btn:
                exitDialog.show();
                break;
            case R.id.create_school_btn:
                Intent intent = new Intent(context, CompileSchoolIFActivity.class);
                context.startActivity(intent);
                break;
            case R.id.bg_view:
                dismiss();
                break;
        }
    }
}
