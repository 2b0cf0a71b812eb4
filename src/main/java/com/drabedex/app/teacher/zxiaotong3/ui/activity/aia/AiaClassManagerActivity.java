/*
 * Shows one class with its list of managers. From here the user can add managers through a chooser
 * dialog, delete selected managers, delete the whole class, or open AiaAddMannagerTwoActivity with
 * the class name and id. Requests go to the presenter built in iPresenter. Results come back
 * through classInfo (class name), classAndAnima (manager list) and teacherFind (chooser entries).
 * The adapter's list is the one source read for duplicate-phone checks, delete selection and the
 * chooser's preset entries. The top-right button toggles a delete mode that hides the add button
 * and shows cardZong.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.dialog.PromptDialog;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.drabedex.app.teacher.view.AutoCardView;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.event.SchoolPhoneAppendEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.AdminMsgEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.ClassWithAdminEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassAdminResponse;
import com.drabedex.app.teacher.zxiaotong3.presenter.ai.AddClassManagerPresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.AddclassAdatper;
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.ChooseClassAnimDialog;
import com.drabedex.app.teacher.zxiaotong3.view.ai.AddClassManagerView;
import com.zhy.autolayout.AutoRelativeLayout;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AiaClassManagerActivity extends BaseActivity<AddClassManagerPresenter> implements AddClassManagerView {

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
    @BindView(R.id.card_zong)
    AutoCardView cardZong;
    @BindView(R.id.class_body_btn)
    AutoCardView classBodyBtn;
    @BindView(R.id.className)
    TextView className;
    @BindView(R.id.class_bianji)
    ImageView classBianji;
    @BindView(R.id.cardVIewhei)
    AutoRelativeLayout cardVIewhei;
    @BindView(R.id.button_class_xuan)
    CheckBox buttonClassXuan;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.addmanage_icon_bottom)
    RoundImageView addmanageIconBottom;
    @BindView(R.id.cardVIewhei_two)
    AutoRelativeLayout cardVIewheiTwo;
    @BindView(R.id.layout_two)
    AutoRelativeLayout layoutTwo;
    @BindView(R.id.button_quanxuan)
    CheckBox buttonQuanxuan;
    @BindView(R.id.activity_addclass_layout_zhehei)
    AutoRelativeLayout activityAddclassLayoutZhehei;

    @BindView(R.id.addclassrycle)
    RecyclerView addclassrycle;
    @BindView(R.id.parent_layout)
    AutoRelativeLayout parentLayout;
    @BindView(R.id.add_class_btn)
    AutoRelativeLayout addClassBtn;
    @BindView(R.id.delete_btn)
    AutoRelativeLayout deleteBtn;


    /**
     * True while delete mode is on. It starts false, and only moreLayout flips it.
     */
    private boolean isMoreLayout = false;

    /**
     * Holds the managers currently shown. Duplicate checks, delete selection and the add dialog
     * all read its data.
     */
    private AddclassAdatper addclassAdatper;
    private PromptDialog promptDialog;

    /**
     * Intent extra keys. CLASS_ID is read with -1 as the default, so a missing id reaches the edit
     * screen and delClass as -1.
     */
    public static final String CLASS_ID = "CLASS_ID";
    public static final String SCHOOL_ID = "SCHOOL_ID";
    public static final String DELETE_MODE = "DELETE_MODE";
    /**
     * Passed to startActivityForResult as the request code.
     */
    public static final int RESULT_CODE = 18812;

    private ChooseClassAnimDialog chooseClassAnimDialog;

    @Override
    protected int initView() {
        return R.layout.activity_addclassmanager;
    }

    @Override
    protected int pageId() {
        return 0;
    }

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        statusBarMode(true);
        tvTitle.setText("班级与管理员");

        // A missing extra yields null, which is not UN_DELETE, so the edit icon stays visible by
        // default.
        AddClassManagerPresenter.Companion.DeleteMode deleteMode = (AddClassManagerPresenter.Companion.DeleteMode) getIntent().getSerializableExtra(DELETE_MODE);

        if (deleteMode == AddClassManagerPresenter.Companion.DeleteMode.UN_DELETE) {
            classBianji.setVisibility(View.GONE);
        } else {
            classBianji.setVisibility(View.VISIBLE);
        }

        tvCompile.setVisibility(View.VISIBLE);
        tvCompile.setText("删除");

        // The adapter starts empty and is filled when the presenter calls classAndAnima.
        addclassAdatper = new AddclassAdatper(new ArrayList<>(), this);
        addclassrycle.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        addclassrycle.setAdapter(addclassAdatper);
        promptDialog = new PromptDialog(this);

        // Forwards both checked and unchecked states of the select-all box to the adapter.
        buttonQuanxuan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                addclassAdatper.selectAll(isChecked);
            }
        });
        // The chooser starts with no entries; teacherFind supplies them later.
        chooseClassAnimDialog = new ChooseClassAnimDialog(this);
        chooseClassAnimDialog.setDatas(new ArrayList<>());
        chooseClassAnimDialog.getClassRoomAdapter().setCancelCheck(true);


        // Keeps only chosen people whose phone is not already in the list. For example, if three
        // are chosen and one phone already appears, two AdminMsgEntity objects go to
        // getAddManager. If none remain, the presenter is not called.
        chooseClassAnimDialog.setOnCompleterChoose(new Function1<ArrayList<ClassWithAdminEntity>, Unit>() {
            @Override
            public Unit invoke(ArrayList<ClassWithAdminEntity> classWithAdminEntities) {
                // only add managers whose phone number is not in the list yet
                List<AdminMsgEntity> dataList = new ArrayList<>();
                for (ClassWithAdminEntity classWithAdminEntity : classWithAdminEntities) {
                    if (!findExitFind(classWithAdminEntity.getPhoneNumber())) {
                        dataList.add(new AdminMsgEntity(classWithAdminEntity.getName(), classWithAdminEntity.getPhoneNumber()));
                    }
                }
                if (dataList.size() != 0) {
                    presenter.getAddManager(dataList);
                }
                return null;
            }
        });

    }

    /**
     * Scans the adapter's data in order and compares phones with equals. It returns true at the
     * first match and false for an empty list. Each item's phone must be non-null, because equals
     * is called on it.
     */
    public boolean findExitFind(String phone) {
        List<ClassAdminResponse.DataBean.ListBean> dataList = addclassAdatper.getData();
        for (ClassAdminResponse.DataBean.ListBean listBean : dataList) {
            if (listBean.getPhone().equals(phone)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected AddClassManagerPresenter iPresenter() {
        return new AddClassManagerPresenter(this);
    }

    /**
     * Puts the class id, school id and delete mode into the intent and starts the activity for a
     * result. onActivityResult here reloads the list when a launched screen returns.
     */
    public static void startActivity(Activity activity, int classId, int schoolId, AddClassManagerPresenter.Companion.DeleteMode deleteMode) {
        Intent intent = new Intent(activity, AiaClassManagerActivity.class);
        intent.putExtra(CLASS_ID, classId);
        intent.putExtra(SCHOOL_ID, schoolId);
        intent.putExtra(DELETE_MODE, deleteMode);
        activity.startActivityForResult(intent, RESULT_CODE);

    }

    /**
     * Each call flips the mode. Entering delete mode relabels the button, hides the add button and
     * shows cardZong. Leaving restores all three. The adapter is told the new state through
     * openAll.
     */
    public void moreLayout() {
        isMoreLayout = !isMoreLayout;
        if (isMoreLayout) {
            tvCompile.setText("完成");
            addClassBtn.setVisibility(View.GONE);
            cardZong.setVisibility(View.VISIBLE);
        } else {
            tvCompile.setText("删除");
            addClassBtn.setVisibility(View.VISIBLE);
            cardZong.setVisibility(View.GONE);
        }
        addclassAdatper.openAll(isMoreLayout);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.getclassAdmin();

    }

    @OnClick({R.id.img_back, R.id.tv_compile, R.id.class_bianji, R.id.add_class_btn, R.id.delete_btn})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
            case R.id.imgBack:
                onBackPressed();
                break;
            case R.id.tv_compile:
                moreLayout();
                break;
            case R.id.class_bianji:
                // Passes the class name as currently displayed and CLASS_ID (or -1) to the edit
                // screen.
                AiaAddMannagerTwoActivity.startEidtClassActivity(this, className.getText().toString(), getIntent().getIntExtra(CLASS_ID, -1));
                break;
            case R.id.add_class_btn:
            case R.id.addClassBtn:
                // Turns every current manager into a ClassWithAdminEntity with the flag true and
                // hands that list to the chooser.
                ArrayList<ClassWithAdminEntity> classWithAdminEntities = new ArrayList<>();
                List<ClassAdminResponse.DataBean.ListBean> datas = this.addclassAdatper.getData();
                for (ClassAdminResponse.DataBean.ListBean data : datas) {
                    classWithAdminEntities.add(new ClassWithAdminEntity(data.getId(), data.getName(), "{乌拉}", data.getPhone(), true));
                }

                chooseClassAnimDialog.show(classWithAdminEntities);

                break;
            case R.id.delete_btn:
            case R.id.deleteBtn:

                // The class checkbox takes priority: when it is checked, the whole class is
                // deleted and any manager selection is ignored.
                if (buttonClassXuan.isChecked()) {
                    promptDialog.setContent("删除班级后整个班级和管理员均会消失，是否确认删除？");
                    promptDialog.setOkClick(new PromptDialog.onDialogBtnClick() {
                        @Override
                        public void onClick() {
                            // The class id is read when OK is tapped, not when the dialog is
                            // built.
                            int classId = getIntent().getIntExtra(CLASS_ID, -1);
                            presenter.delClass(classId);
                        }
                    });
                    promptDialog.show();
                } else {
                    // Collects ids of items marked isPanDelete. patIndex ends at the last marked
                    // index, which is the only one when just one is marked. For example, with four
                    // managers and only index 2 marked, ids has one entry and patIndex is 2.
                    final List<Integer> ids = new ArrayList<>();
                    int patIndex = 0;
                    for (int i = 0; i < addclassAdatper.getData().size(); i++) {
                        if (addclassAdatper.getData().get(i).isPanDelete()) {
                            ids.add(addclassAdatper.getData().get(i).getId());
                            patIndex = i;
                        }
                    }
                    // With nothing marked, the method shows a toast and returns, so no dialog is
                    // shown.
                    if (ids.size() == 0) {
                        showToast("请选择要删除的对象");
                        return;
                    }

                    // Continuing the example, the message names manager 3 (patIndex + 1) together
                    // with that item's name and phone.
                    if (ids.size() == 1) {
                        promptDialog.setContent("是否确认删除管理员" + (patIndex + 1) + " ( 姓名：" + addclassAdatper.getData().get(patIndex).getName() + "   手机号：" + addclassAdatper.getData().get(patIndex).getPhone() + " )  ？");
                    } else {
                        promptDialog.setContent("是否确认将这" + ids.size() + "个管理员删除？");
                    }
                    promptDialog.show();
                    // The callback captures the final ids list built above, so later changes to
                    // the adapter do not alter what gets deleted.
                    promptDialog.setOkClick(new PromptDialog.onDialogBtnClick() {
                        @Override
                        public void onClick() {

                            presenter.deleteManage(ids);
                        }
                    });
                }

                break;
        }
    }

    @Override
    public void classAndAnima(List<ClassAdminResponse.DataBean.ListBean> dataBean) {
        // Replaces the adapter's list, which also changes what findExitFind, delete selection and
        // the add dialog read.
        addclassAdatper.setNewData(dataBean);
    }

    @Override
    public void classInfo(ClassAdminResponse.DataBean dataBean) {
        className.setText(dataBean.getAiClass().getClassName());
    }

    @Subscribe
    public void onEvent(SchoolPhoneAppendEvent event) {
        if (chooseClassAnimDialog != null)
            chooseClassAnimDialog.getDefaultChoosePhone().add(event.getPhone());
        presenter.getUserByschool();
    }

    @Override
    public void teacherFind(List<ClassWithAdminEntity> list) {
        // The cast requires the presenter to pass an ArrayList; any other List type throws
        // ClassCastException.
        chooseClassAnimDialog.setDatas((ArrayList<ClassWithAdminEntity>) list);
    }
}
