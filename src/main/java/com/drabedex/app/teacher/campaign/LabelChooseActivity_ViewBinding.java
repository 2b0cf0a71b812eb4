/*
 * Binds a LabelChooseActivity to its layout. The constructor finds the title-bar views and the
 * label container and sends clicks on the back image and the save text to onViewClicked. unbind
 * clears the fields and listeners and may run only once.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fynn.fluidlayout.FluidLayout;
import com.drabedex.app.teacher.R;

public class LabelChooseActivity_ViewBinding implements Unbinder {
	private LabelChooseActivity target;

	/**
	 * These two fields keep the clickable views so unbind can remove their listeners.
	 */
	private View view2131297889;

	private View view2131300297;

	public LabelChooseActivity_ViewBinding(LabelChooseActivity target) {
		// The decor view is searched, so the content view must already be set.
		this(target, target.getWindow().getDecorView());
	}

	public LabelChooseActivity_ViewBinding(final LabelChooseActivity target, View source) {
		this.target = target;

		View view;
		// The back image needs both a field and a click listener, so the plain View is kept as
		// well.
		view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
		target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
		view2131297889 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		// The save text also gets a debouncing listener, so a fast double tap does not save twice.
		view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile'");
		target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
		view2131300297 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
		target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
		// The label container is only stored; chips are added to it later by the activity.
		target.labelBody = Utils.findRequiredViewAsType(source, R.id.label_body, "field 'labelBody'", FluidLayout.class);
	}

	@Override
	public void unbind() {
		LabelChooseActivity target = this.target;
		// Fails on a second call because target was cleared by the first.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgBack = null;
		target.tvTitle = null;
		target.tvCompile = null;
		target.imgMore = null;
		target.imgMoreTitle = null;
		target.labelBody = null;

		// Detaching the listeners ends their hold on the activity they captured.
		view2131297889.setOnClickListener(null);
		view2131297889 = null;
		view2131300297.setOnClickListener(null);
		view2131300297 = null;
	}
}
