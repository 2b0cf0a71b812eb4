/*
 * Shows a full-width top popup menu for managing the teacher's school membership: switch, create,
 * search for or leave a school. ButterKnife binds the layout's views and routes every button click
 * to onViewClicked, which dismisses the popup after each branch. The caller must pass the school
 * list through setHomeSchoolEntities before the change or exit buttons are tapped, because both
 * branches read it. Leaving the only school goes through a confirmation dialog and a network
 * request. On a 200 response, that request clears the chosen school id to -1 and posts a HomeEvent
 * on the default EventBus.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.my.r2_0.CompileSchoolIFActivity;
import com.drabedex.app.teacher.utilitys.MySPreferences;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.drabedex.app.teacher.zxiaotong3.event.HomeEvent;
import com.drabedex.app.teacher.zxiaotong3.module.api.BaseNetCallBack;
import com.drabedex.app.teacher.zxiaotong3.module.api.NetHelper;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.HomeSchoolEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.BaseResponse;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.aia.AccessionAgenciesActivity;
import com.drabedex.app.teacher.zxiaotong3.ui.activity.school.SchoolChangeOrExitActivity;
import com.drabedex.app.teacher.zxiaotong3.weiget.HeadFillView;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuDialog extends PopupWindow {
    @BindView(R.id.head_fill)
    HeadFillView headFill;
    @BindView(R.id.dismmis_btn)
    ImageView dismmisBtn;
    @BindView(R.id.create_school_btn)
    LinearLayout createSchoolBtn;
    @BindView(R.id.change_school_btn)
    LinearLayout changeSchoolBtn;
    @BindView(R.id.search_school_btn)
    LinearLayout searchSchoolBtn;
    @BindView(R.id.exit_school_btn)
    LinearLayout exitSchoolBtn;


    private final View contentView;
    private final Activity context;

    private TipsDialog exitDialog;
    private TipsDialog onlySchoolDialog;

    private List<HomeSchoolEntity> homeSchoolEntities;

    public HomeMenuDialog(Activity context) {
        super(context);
        this.context = context;
        // The layout is inflated with no parent, so the popup's size comes only from the width and
        // height set in initDialogWindow.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_home_menu, null);
        this.setContentView(contentView);
        // Binding must follow inflation, because it looks up the views and their click listeners
        // inside contentView.
        ButterKnife.bind(this, contentView);
        // With clipping disabled, the popup window may extend past the screen edges.
        setClippingEnabled(false);
        initDialogWindow();
        initView();
    }

    /**
     * Both tip dialogs are built once and reused. The admin warning in onViewClicked is built anew
     * on every tap.
     */
    private void initView() {
        exitDialog = new TipsDialog(context);
        exitDialog.setContentText("退出将默认从机构成员表中移除，且不会在接收此机构消息！确定退出吗？");
        exitDialog.setOkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Using index 0 matches the only caller, which shows this dialog only when the
                // list holds exactly one school. The request runs on the io scheduler and its
                // result is handled on the main thread.
                NetHelper.instance().getKnowledgeWebApi()
                        .exitSchool(MySPreferences.getLong("userId"), homeSchoolEntities.get(0).getMySchoolId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseNetCallBack<BaseResponse>() {
                            @Override
                            public void onNext(BaseResponse response) {
                                // Any code other than 200 only shows the server's message, so the
                                // chosen school and the home screen are left as they were.
                                if (response.getCode() == 200) {
                                    HomePresenter.Companion.setChooseSchoolId(-1);
                                    EventBus.getDefault().post(new HomeEvent());
                                } else {
                                    ToastUtile.showText(context, response.getMsg());
                                }
                            }
                        }.openLoadingDialog(context));
            }
        });
        // This is a single-button tip, shown when the change button is tapped while only one
        // school is in the list.
        onlySchoolDialog = new TipsDialog(context);
        onlySchoolDialog.cancelBtnHidden();
        onlySchoolDialog.setContentText("您目前只加入了一个机构，暂无机构可切换哦~");
    }


    private void initDialogWindow() {
        this.setContentView(contentView);
        this.setWidth(RelativeLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        // A transparent background, together with focusable and outside-touchable, lets a tap
        // outside the popup dismiss it.
        this.setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.TopDialogAnimation);
    }

    @Optional
    @OnClick({R.id.change_school_btn, R.id.create_school_btn, R.id.dismmis_btn, R.id.search_school_btn, R.id.exit_school_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_school_btn:
                // With one school there is nothing to switch to. With two or more, the list is
                // cast to ArrayList, so the caller must have passed an ArrayList or the cast
                // throws.
                if (homeSchoolEntities.size() == 1) {
                    onlySchoolDialog.show();
                } else {
                    SchoolChangeOrExitActivity.Companion.startActivity(context, (ArrayList<HomeSchoolEntity>) homeSchoolEntities, SchoolChangeOrExitActivity.Companion.getMODE_CHANGE());
                }
                break;
            case R.id.create_school_btn:
                Intent intent = new Intent(context, CompileSchoolIFActivity.class);
                // These extras open the school editor for a new school rather than for a campaign
                // publish.
                intent.putExtra("PUBLISH_CAMPAIGN", false);
                intent.putExtra("NEWLY_CREATE", true);
                context.startActivity(intent);
                break;
            case R.id.search_school_btn:
                AccessionAgenciesActivity.Companion.startActivity(context);
                break;
            case R.id.exit_school_btn:
                // With one school, role 0 gets the exit confirmation and any other role gets an
                // admin-transfer warning. With several schools, the exit-mode screen opens so the
                // user can pick one.
                if (homeSchoolEntities.size() == 1) {
                    if (homeSchoolEntities.get(0).getUserRole() == 0) {
                        exitDialog.show();
                    } else {
                        TipsDialog dialog = new TipsDialog(context);
                        dialog.cancelBtnHidden();
                        dialog.setContentText("您目前为机构管理员，需移交管理员身份才可退出机构！");
                        dialog.show();
                    }
                } else {
                    SchoolChangeOrExitActivity.Companion.startActivity(context, (ArrayList<HomeSchoolEntity>) homeSchoolEntities, SchoolChangeOrExitActivity.Companion.getMODE_EXIT());
                }
                break;
            case R.id.dismmis_btn:
            default:
                break;
        }
        // Every branch ends here, including the dismiss button and unknown ids, so the menu never
        // stays open after a click.
        dismiss();
    }

    /**
     * Only the reference is stored, so later changes the caller makes to the list are seen at
     * click time.
     */
    public void setHomeSchoolEntities(List<HomeSchoolEntity> homeSchoolEntities) {
        this.homeSchoolEntities = homeSchoolEntities;
    }
}
