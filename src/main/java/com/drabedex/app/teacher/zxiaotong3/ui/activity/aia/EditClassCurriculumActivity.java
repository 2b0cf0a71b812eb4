/*
 * Shows and edits one class's course list for a single weekday, taking the weekday, class id and
 * class name from the launching intent's extras. Rows sit in a vertical RecyclerView through
 * EditClassCurriculumAdapter. The presenter loads data and calls back: onEvent replaces the
 * adapter contents and onDelteEvent drops one row. A row's delete button asks for confirmation in
 * a TipsDialog before the presenter deletes by course id and position, and the add button opens
 * AppendCurriculumTableActivity. Every activity result triggers a fresh load through the
 * presenter.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.utilitys.StatusBarUtil;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.CourseEntity;
import com.drabedex.app.teacher.zxiaotong3.presenter.aia.EditClassCurriculumPresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.EditClassCurriculumAdapter;
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.TipsDialog;
import com.drabedex.app.teacher.zxiaotong3.view.aia.EditClassCurriculumView;

import java.util.ArrayList;
import java.util.List;

public class EditClassCurriculumActivity extends BaseActivity<EditClassCurriculumPresenter> implements EditClassCurriculumView {
    /**
     * Intent extra keys written by startActivity and read back throughout the activity; the
     * weekday tag is an int that weekText turns into a label, the class id an int and the name a
     * string.
     */
    public static final String WEEK_ID = "WEEK_ID";
    public static final String CLASS_ID = "CLASS_ID";
    public static final String CLASS_NAME = "CLASS_NAME";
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
    @BindView(R.id.week_text)
    TextView weekText;
    @BindView(R.id.week_list)
    RecyclerView weekList;
    @BindView(R.id.empty_view)
    View emptyView;
    @BindView(R.id.add_btn)
    TextView addBtn;
    @BindView(R.id.botom_lay)
    RelativeLayout botomLay;
    private EditClassCurriculumAdapter editClassCurriculumAdapter;

    /**
     * Packs the weekday tag, class id and class name under the three keys above; the name must be
     * non-null because initializationActivity substitutes it into the title with String.replace.
     */
    public static void startActivity(Activity activity, int weekTag, int id, String Name) {
        Intent intent = new Intent(activity, EditClassCurriculumActivity.class);
        intent.putExtra(WEEK_ID, weekTag);
        intent.putExtra(CLASS_ID, id);
        intent.putExtra(CLASS_NAME, Name);
        activity.startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the course list for every request and result code, so the list shows whatever a
        // screen opened from here changed.
        presenter.getCoursData();
    }

    @Override
    protected void initializationActivity(Bundle savedInstanceState) {
        StatusBarUtil.transparencyBar(this);
        StatusBarUtil.setStatusBarLightMode(this);
        emptyView.setBackgroundColor(getResources().getColor(R.color.white));
        // The title template has its placeholder XX swapped for the class name from the extras.
        tvTitle.setText("编辑XX班级课表".replace("XX", getIntent().getStringExtra(CLASS_NAME)));
        // The adapter starts empty and is filled only when the presenter calls onEvent.
        editClassCurriculumAdapter = new EditClassCurriculumAdapter(new ArrayList<>(), this);
        weekList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        weekList.setAdapter(editClassCurriculumAdapter);
        // A missing weekday extra defaults to 0, which weekText maps to an empty label.
        weekText.setText(weekText(getIntent().getIntExtra(WEEK_ID, 0)));

        botomLay.setBackgroundColor(0xffffffff);
        // Handles clicks on child views inside rows; only tv_delete is acted on, and other child
        // ids fall through the switch.
        editClassCurriculumAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_delete:
                        TipsDialog dialog = new TipsDialog(EditClassCurriculumActivity.this);
                        dialog.setTitleText("提示");
                        dialog.setContentText("删除后请记得及时补充对应有课程的时间点。否则家长收到的照片数据将会展示为“未知课程”信息。");
                        dialog.setCancelText("取消");
                        dialog.setOkBtnText("确定删除");
                        dialog.setOkClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // position is the row index captured at click time; it reads that
                                // row's course id and passes the same index along so onDelteEvent
                                // can later remove exactly that row.
                                presenter.deleteClassCurriculum(editClassCurriculumAdapter.getData().get(position).getId(), position);
                            }
                        });
                        dialog.show();
                        break;
                }
            }
        });
    }

    @Override
    protected EditClassCurriculumPresenter iPresenter() {
        return new EditClassCurriculumPresenter(this);
    }

    @Override
    public void onEvent(List<CourseEntity> entities) {
        // Replaces the whole list, so a reload after returning from another screen discards the
        // rows shown before.
        editClassCurriculumAdapter.setNewData(entities);
    }

    @Override
    public void onDelteEvent(int index) {
        // index is the value handed to deleteClassCurriculum; only that row is removed, with no
        // reload.
        editClassCurriculumAdapter.remove(index);
    }

    @Override
    protected int initView() {
        return R.layout.activity_edit_class_curriculum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and onViewClicked to this activity's views once the base
        // onCreate has returned.
        ButterKnife.bind(this);
    }

    /**
     * Maps 1 to 7 onto weekday labels from Monday through Sunday, e.g. 3 gives the Wednesday
     * label; any other value, including the default 0, leaves the empty string.
     */
    private String weekText(int index) {
        String text = "";
        switch (index) {
            case 1:
                text = "星期一";
                break;
            case 2:
                text = "星期二";
                break;
            case 3:
                text = "星期三";
                break;
            case 4:
                text = "星期四";
                break;
            case 5:
                text = "星期五";
                break;
            case 6:
                text = "星期六";
                break;
            case 7:
                text = "星期天";
                break;
        }
        return text;
    }

    @OnClick({R.id.img_back, R.id.add_btn})
    @Optional
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.add_btn:
                // Seeds a new course entry with this page's class id and weekday and -1 in the
                // other two constructor slots, then hands it to the add screen.
                AppendCurriculumTableActivity.startActivity(this, new CourseEntity(getIntent().getIntExtra(CLASS_ID, 0), -1, getIntent().getIntExtra(WEEK_ID, 0), -1));
                break;
        }
    }

    @Override
    protected int pageId() {
        return 0;
    }

}
