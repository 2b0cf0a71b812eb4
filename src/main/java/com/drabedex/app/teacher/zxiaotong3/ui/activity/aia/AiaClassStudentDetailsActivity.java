/*
 * Shows the students of one class. That class arrives as a serializable ListBean extra, which
 * startActivity puts into the Intent. initializationActivity builds the adapter with that bean and
 * asks the presenter for students. The presenter answers through onEvent(List, boolean), which
 * refills the list and, right after an add and only while the screen is in front, may show a guide
 * dialog. The add and edit EventBus subscribers only set flags that make onResume reload; the
 * delete subscriber reloads at once. Whether each user still sees the guide is stored through the
 * presenter's UserAddGuideDBEntityDao.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.ui.photo.UploadPhotoByCameraActivity;
import com.drabedex.app.teacher.utilitys.ActivityUtils;
import com.drabedex.app.teacher.zxiaotong3.base.BaseActivity;
import com.drabedex.app.teacher.zxiaotong3.event.AddStudentEvent;
import com.drabedex.app.teacher.zxiaotong3.event.DeleteStudentEvent;
import com.drabedex.app.teacher.zxiaotong3.event.StudentInfomationConmitEvent;
import com.drabedex.app.teacher.zxiaotong3.module.bean.db_entity.UserAddGuideDBEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.entity.StudentListBeanEntity;
import com.drabedex.app.teacher.zxiaotong3.module.bean.response.ClassManagerShouResponse;
import com.drabedex.app.teacher.zxiaotong3.module.db.UserAddGuideDBEntityDao;
import com.drabedex.app.teacher.zxiaotong3.presenter.ai.ClassStudentDetailsPresenter;
import com.drabedex.app.teacher.zxiaotong3.presenter.home.HomePresenter;
import com.drabedex.app.teacher.zxiaotong3.ui.adapter.ClassStudentDetailsAdapter;
import com.drabedex.app.teacher.zxiaotong3.ui.dialog.AddStudentGuideDialog;
import com.drabedex.app.teacher.zxiaotong3.view.ai.ClassStudentDetailsView;
import com.drabedex.app.teacher.zxiaotong3.weiget.DragView;
import com.zhy.autolayout.AutoLinearLayout;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.List;

//课程详情学生列表
public class AiaClassStudentDetailsActivity extends BaseActivity<ClassStudentDetailsPresenter> implements ClassStudentDetailsView {

	@BindView(R.id.recruit_img_back_jia)
	ImageView recruitImgBackJia;
	@BindView(R.id.recruit_img_back)
	ImageView recruitImgBack;
	@BindView(R.id.recruit_tv_guan)
	TextView recruitTvGuan;
	@BindView(R.id.recruit_tv_title)
	TextView recruitTvTitle;
	@BindView(R.id.recruit_img_upclose)
	TextView recruitImgUpclose;
	@BindView(R.id.recruit_img_share)
	ImageView recruitImgShare;
	@BindView(R.id.recruit_view)
	View recruitView;
	@BindView(R.id.studentName)
	TextView studentName;
	@BindView(R.id.mug_shot)
	TextView mugShot;
	@BindView(R.id.biaoti)
	AutoLinearLayout biaoti;
	@BindView(R.id.recycleView)
	RecyclerView recycleView;
	/**
	 * startActivity passes this request code to startActivityForResult, so the caller can
	 * recognise this screen's result.
	 */
	public static final int REQUELST_CODE = 2123;
	public static final String CLASSMANAGERSHOU_INTENT = "CLASSMANAGERSHOU_INTENT";
	@BindView(R.id.add_student_btn)
	DragView addStudentBtn;
	public ClassStudentDetailsAdapter classStudentDetailsAdapter;
	private AddStudentGuideDialog addStudentGuideDialog;

	/**
	 * Set by AddStudentEvent and cleared by DeleteStudentEvent or by dismissing the guide dialog.
	 * While it is true, onResume reloads the list and onEvent may show the dialog.
	 */
	public boolean continueAddNeedTip = false;
	/**
	 * Holds the last flag that showGuideDialog read from the database; true means the guide is
	 * suppressed.
	 */
	private boolean neverTip = false;

	/**
	 * Set by StudentInfomationConmitEvent. Nothing here sets it back to false, so after the first
	 * edit every later onResume reloads the list.
	 */
	private boolean infomationRefresh = false;

	@Override
	protected int initView() {
		return R.layout.activity_class_student_details;
	}

	@Override
	protected int pageId() {
		return 0;
	}

	/**
	 * 返回页面刷新；
	 */

	@Override
	protected void onResume() {
		super.onResume();
		// Either flag makes a return from the add or edit screen fetch the students again.
		if (continueAddNeedTip || infomationRefresh) {
			presenter.getStudents();
		}
	}

	@Override
	protected void initializationActivity(Bundle savedInstanceState) {
		System.out.println("周期initializationActivity");
		statusBarMode(true);
		classStudentDetailsAdapter = new ClassStudentDetailsAdapter(new ArrayList<>(), this);
		// The class bean is read from the same extra here, for the title, and for every
		// add-student launch. If the extra is missing the cast gives null, and getClassName below
		// throws.
		classStudentDetailsAdapter.setData((ClassManagerShouResponse.DataBean.ListBean) getIntent().getSerializableExtra(CLASSMANAGERSHOU_INTENT));
        recycleView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
		recycleView.setAdapter(classStudentDetailsAdapter);
		presenter.getStudents();
		recruitImgUpclose.setVisibility(View.GONE);
		// For example, a class named "A" gives the title "A班级".
		recruitTvTitle.setText(((ClassManagerShouResponse.DataBean.ListBean) getIntent().getSerializableExtra(CLASSMANAGERSHOU_INTENT)).getClassName() + "班级");

		// DragView has its own OnClickListener with a no-argument onClick, set here rather than
		// through ButterKnife.
		addStudentBtn.setOnClickListener(new DragView.OnClickListener() {
			@Override
			public void onClick() {
				AiaAddStudentClassInformationActivity.startActivityADD(AiaClassStudentDetailsActivity.this, (ClassManagerShouResponse.DataBean.ListBean) getIntent().getSerializableExtra(CLASSMANAGERSHOU_INTENT));
			}
		});
		// Shows tv_curator_info only if the layout contains it; findViewById returns null
		// otherwise and nothing happens.
		setViewCuratorInfoEnable(true);
	}

	@Subscribe
	public void onRefresh(StudentInfomationConmitEvent event) {
		infomationRefresh = true;
	}


	@Subscribe
	public void onEvent(AddStudentEvent event) {
		//需要显示获取学生列表
		continueAddNeedTip = true;
	}

	@Subscribe
	public void onDeleteEvent(DeleteStudentEvent event) {
		// Clears the pending tip first, so the reload this triggers cannot open the add-success
		// dialog.
		continueAddNeedTip = false;
		presenter.getStudents();
	}

	public static void startActivity(Activity activity, ClassManagerShouResponse.DataBean.ListBean bean) {
		Intent intent = new Intent(activity, AiaClassStudentDetailsActivity.class);
		intent.putExtra(CLASSMANAGERSHOU_INTENT, bean);
		activity.startActivityForResult(intent, REQUELST_CODE);
	}


	@Override
	public void onEvent(List<StudentListBeanEntity> data, boolean turnstileOpening) {
		classStudentDetailsAdapter.setNewData(data);
		classStudentDetailsAdapter.setTurnstileOpening(turnstileOpening);
		// When the activity is not in front, the flag stays true. The next onResume reload then
		// runs onEvent again and retries the dialog.
		if (continueAddNeedTip && ActivityUtils.isForeground(this)) {
			showGuideDialog();
		}

	}

	/**
	 * Looks up the current user's row. No row gives false, so a user with no stored choice sees
	 * the guide.
	 */
	private Boolean getNeedTip() {
		if (presenter.userAddGuideDBEntityDao.queryBuilder().where(UserAddGuideDBEntityDao.Properties.UserId.eq(getUserId_2())).build().unique() == null) {
			return false;
		}
		return presenter.userAddGuideDBEntityDao.queryBuilder().where(UserAddGuideDBEntityDao.Properties.UserId.eq(getUserId_2())).build().unique().getNeedTip();
	}

	private void setNeedTip(Boolean needTip) {
		// insertOrReplace writes the current user's flag, with the user id filling both id
		// arguments. A later write with the same key replaces it instead of adding a row.
		presenter.userAddGuideDBEntityDao.insertOrReplace(new UserAddGuideDBEntity(Long.valueOf(getUserId_2()), Long.valueOf(getUserId_2()), needTip));
	}

	private void showGuideDialog() {
		neverTip = getNeedTip();
		// Stops here when the tip was already cleared or the stored flag says never show again.
		if (!continueAddNeedTip || neverTip) {
			return;
		}
		addStudentGuideDialog = AddStudentGuideDialog.getInstance(this);
		addStudentGuideDialog.setOkBtnText("继续添加");
		addStudentGuideDialog.setCancelText("体验AI随意拍");
		addStudentGuideDialog.setContentText("学员添加成功！ 快去试试AI随意拍功能吧！");
		addStudentGuideDialog.setClickListener(new AddStudentGuideDialog.DialogClickListener() {
			@Override
			public void onClick(View v, AddStudentGuideDialog.ClickType clickType) {
				// The second button stores true, so the guide is not shown again. It then opens
				// WelcomeSecondActivity when the chosen school's camera status is 0, or else opens
				// UploadPhotoByCameraActivity directly, and records an analytics event.
				if (clickType == AddStudentGuideDialog.ClickType.CANCLE) {
					setNeedTip(true);
					if (HomePresenter.Companion.getChooseSchoolEntity().getCameraStatus() == 0) {
						WelcomeSecondActivity.Companion.startActivity(AiaClassStudentDetailsActivity.this, HomePresenter.Companion.getChooseSchoolEntity().getMySchoolId(), HomePresenter.Companion.getChooseSchoolEntity().getMySchoolName());
					} else {
						UploadPhotoByCameraActivity.Companion.start(AiaClassStudentDetailsActivity.this, HomePresenter.Companion.getChooseSchoolEntity().getMySchoolId(), HomePresenter.Companion.getChooseSchoolEntity().getMySchoolName());
					}
					MobclickAgent.onEvent(AiaClassStudentDetailsActivity.this, "FIND_CLICK_16");//体验AI随意拍
				}
				if (clickType == AddStudentGuideDialog.ClickType.OK) {
					// The continue button stores the dialog's no-tip choice and reopens the add
					// screen, so the guide stays on unless the user ticked no-tip.
					setNeedTip(addStudentGuideDialog.getNoTip());
					AiaAddStudentClassInformationActivity.startActivityADD(AiaClassStudentDetailsActivity.this, (ClassManagerShouResponse.DataBean.ListBean) getIntent().getSerializableExtra(CLASSMANAGERSHOU_INTENT));
				}
			}
		});
		addStudentGuideDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Dismissing the dialog by any route clears the tip, so the reloads that follow do
				// not show it again.
				continueAddNeedTip = false;
			}
		});
		addStudentGuideDialog.show();
	}

	@OnClick({R.id.recruit_img_back, R.id.recruit_img_back_jia})
	@Optional
	public void onViewClicked(View view) {
		// Both back ids end in onBackPressed.
		switch (view.getId()) {
			case R.id.recruit_img_back_jia:
			case R.id.recruit_img_back:
				onBackPressed();
				break;
		}
	}

	@Override
	protected ClassStudentDetailsPresenter iPresenter() {
		return new ClassStudentDetailsPresenter(this);
	}

	private void setViewCuratorInfoEnable(boolean enable) {
		View view = findViewById(R.id.tv_curator_info);
		if (view != null) {
			view.setVisibility(enable ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses a dialog that is still open so its window is not left attached to the
		// destroyed activity.
		if (addStudentGuideDialog != null && addStudentGuideDialog.isShowing()) {
			addStudentGuideDialog.dismiss();
		}
	}
}
