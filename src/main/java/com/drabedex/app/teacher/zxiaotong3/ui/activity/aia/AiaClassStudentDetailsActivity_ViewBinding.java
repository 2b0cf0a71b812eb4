/*
 * Binds the twelve view fields of AiaClassStudentDetailsActivity through ButterKnife and wires its
 * two back images to onViewClicked, which calls onBackPressed for either one. The one-argument
 * constructor looks up views under the window's decor view. unbind() nulls the fields, detaches
 * both click listeners and throws if called a second time.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.zxiaotong3.weiget.DragView;
import com.zhy.autolayout.AutoLinearLayout;

public class AiaClassStudentDetailsActivity_ViewBinding implements Unbinder {
	private AiaClassStudentDetailsActivity target;

	/**
	 * The two back views are kept here so unbind() can remove their listeners after the activity's
	 * fields are nulled.
	 */
	private View view2131299319;

	private View view2131299318;

	public AiaClassStudentDetailsActivity_ViewBinding(AiaClassStudentDetailsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public AiaClassStudentDetailsActivity_ViewBinding(final AiaClassStudentDetailsActivity target, View source) {
		this.target = target;

		View view;
		// The lookup is required: if either back image is missing from the layout, it throws
		// naming the field, even though onViewClicked carries @Optional.
		view = Utils.findRequiredView(source, R.id.recruit_img_back_jia, "field 'recruitImgBackJia'");
		target.recruitImgBackJia = Utils.castView(view, R.id.recruit_img_back_jia, "field 'recruitImgBackJia'", ImageView.class);
		view2131299319 = view;
		// The debouncing listener drops rapid repeat taps, so one tap on a back image calls
		// onBackPressed only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.recruit_img_back, "field 'recruitImgBack'");
		target.recruitImgBack = Utils.castView(view, R.id.recruit_img_back, "field 'recruitImgBack'", ImageView.class);
		view2131299318 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.recruitTvGuan = Utils.findRequiredViewAsType(source, R.id.recruit_tv_guan, "field 'recruitTvGuan'", TextView.class);
		target.recruitTvTitle = Utils.findRequiredViewAsType(source, R.id.recruit_tv_title, "field 'recruitTvTitle'", TextView.class);
		target.recruitImgUpclose = Utils.findRequiredViewAsType(source, R.id.recruit_img_upclose, "field 'recruitImgUpclose'", TextView.class);
		target.recruitImgShare = Utils.findRequiredViewAsType(source, R.id.recruit_img_share, "field 'recruitImgShare'", ImageView.class);
		target.recruitView = Utils.findRequiredView(source, R.id.recruit_view, "field 'recruitView'");
		target.studentName = Utils.findRequiredViewAsType(source, R.id.studentName, "field 'studentName'", TextView.class);
		target.mugShot = Utils.findRequiredViewAsType(source, R.id.mug_shot, "field 'mugShot'", TextView.class);
		target.biaoti = Utils.findRequiredViewAsType(source, R.id.biaoti, "field 'biaoti'", AutoLinearLayout.class);
		target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'recycleView'", RecyclerView.class);
		// Only the type is checked here; the activity sets the drag button's click handling itself
		// with DragView's own listener.
		target.addStudentBtn = Utils.findRequiredViewAsType(source, R.id.add_student_btn, "field 'addStudentBtn'", DragView.class);
	}

	@Override
	public void unbind() {
		AiaClassStudentDetailsActivity target = this.target;
		// target is cleared on the first call, so a second call throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recruitImgBackJia = null;
		target.recruitImgBack = null;
		target.recruitTvGuan = null;
		target.recruitTvTitle = null;
		target.recruitImgUpclose = null;
		target.recruitImgShare = null;
		target.recruitView = null;
		target.studentName = null;
		target.mugShot = null;
		target.biaoti = null;
		target.recycleView = null;
		target.addStudentBtn = null;

		// Removing both listeners stops the views from keeping a reference to the activity after
		// unbinding.
		view2131299319.setOnClickListener(null);
		view2131299319 = null;
		view2131299318.setOnClickListener(null);
		view2131299318 = null;
	}
}
