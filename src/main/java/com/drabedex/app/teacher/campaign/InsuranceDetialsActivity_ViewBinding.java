/*
 * Binds an InsuranceDetialsActivity to its layout. The constructor looks up each required view by
 * resource id, casts it to its field's type and stores it in the activity. It sends clicks on the
 * back image, details button and commit button to the activity's one onViewClicked handler. unbind
 * undoes all of this and may run only once per binding.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.zhy.autolayout.AutoLinearLayout;

public class InsuranceDetialsActivity_ViewBinding implements Unbinder {
	private InsuranceDetialsActivity target;

	/**
	 * Each of these three fields holds a view that got a click listener, so unbind can detach it
	 * later.
	 */
	private View view2131297889;

	private View view2131558781;

	private View view2131558708;

	/**
	 * Searches from the window's decor view, so the activity's content view must be set before
	 * this runs.
	 */
	public InsuranceDetialsActivity_ViewBinding(InsuranceDetialsActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	/**
	 * A view that cannot be found or cast fails the whole binding with an exception naming its
	 * field, so layout ids and field types must match.
	 */
	public InsuranceDetialsActivity_ViewBinding(final InsuranceDetialsActivity target, View source) {
		this.target = target;

		View view;
		// Clickable views use the two-step find then cast, because the plain View must also be
		// kept for unbind.
		view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack'");
		target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
		view2131297889 = view;
		// The debouncing listener drops a click that follows another too closely, so a double tap
		// does not reach onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// Views that only need a field are found and cast in one call, with no listener.
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.tvCompile = Utils.findRequiredViewAsType(source, R.id.tv_compile, "field 'tvCompile'", TextView.class);
		target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
		target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
		target.insuName = Utils.findRequiredViewAsType(source, R.id.insu_name, "field 'insuName'", TextView.class);
		target.componentText = Utils.findRequiredViewAsType(source, R.id.component_text, "field 'componentText'", TextView.class);
		target.guaranteeTimeText = Utils.findRequiredViewAsType(source, R.id.guarantee_time_text, "field 'guaranteeTimeText'", TextView.class);
		target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
		view = Utils.findRequiredView(source, R.id.details_view_btn, "field 'detailsViewBtn'");
		target.detailsViewBtn = Utils.castView(view, R.id.details_view_btn, "field 'detailsViewBtn'", AutoLinearLayout.class);
		view2131558781 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.commit_btn, "field 'commitBtn'");
		target.commitBtn = Utils.castView(view, R.id.commit_btn, "field 'commitBtn'", TextView.class);
		view2131558708 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.countMoneyPerson = Utils.findRequiredViewAsType(source, R.id.count_money_person, "field 'countMoneyPerson'", TextView.class);
	}

	@Override
	public void unbind() {
		InsuranceDetialsActivity target = this.target;
		// Calling unbind a second time fails here, because the first call already cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.imgBack = null;
		target.tvTitle = null;
		target.tvCompile = null;
		target.imgMore = null;
		target.imgMoreTitle = null;
		target.insuName = null;
		target.componentText = null;
		target.guaranteeTimeText = null;
		target.webView = null;
		target.detailsViewBtn = null;
		target.commitBtn = null;
		target.countMoneyPerson = null;

		// The anonymous listeners capture the activity, so removing them lets the views stop
		// holding it.
		view2131297889.setOnClickListener(null);
		view2131297889 = null;
		view2131558781.setOnClickListener(null);
		view2131558781 = null;
		view2131558708.setOnClickListener(null);
		view2131558708 = null;
	}
}
