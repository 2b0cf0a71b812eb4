/*
 * Binds the views of AiaClassManagerActivity's layout into the activity's fields through
 * ButterKnife's Utils lookups, and sends clicks on five of them (imgBack, tvCompile, classBianji,
 * addClassBtn, deleteBtn) to target.onViewClicked. The two-argument constructor does every lookup
 * under a given source view. The one-argument form uses the window's decor view, so it only works
 * once the activity's content view is set, or the required lookups fail. unbind() undoes this: it
 * nulls every bound field and detaches the five click listeners. It may run only once.
 */
package com.drabedex.app.teacher.zxiaotong3.ui.activity.aia;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.widget.RoundImageView;
import com.drabedex.app.teacher.view.AutoCardView;
import com.zhy.autolayout.AutoRelativeLayout;

public class AiaClassManagerActivity_ViewBinding implements Unbinder {
	/**
	 * Held so unbind() can clear the activity's fields; unbind() sets it to null to mark the
	 * bindings as cleared.
	 */
	private AiaClassManagerActivity target;

	/**
	 * These five fields keep the clickable views so unbind() can still reach them to remove
	 * listeners after the activity's own fields are nulled.
	 */
	private View view2131297889;

	private View view2131300297;

	private View view2131297053;

	private View view2131296541;

	private View view2131297320;

	public AiaClassManagerActivity_ViewBinding(AiaClassManagerActivity target) {
		// Uses the decor view as the lookup root, so every id below must be somewhere in the
		// activity's window.
		this(target, target.getWindow().getDecorView());
	}

	public AiaClassManagerActivity_ViewBinding(final AiaClassManagerActivity target, View source) {
		this.target = target;

		View view;
		// findRequiredView throws when the id is absent, using the quoted field description in the
		// message; castView then checks that the view is an ImageView.
		view = Utils.findRequiredView(source, R.id.imgBack, "field 'imgBack'");
		target.imgBack = Utils.castView(view, R.id.imgBack, "field 'imgBack'", ImageView.class);
		view2131297889 = view;
		// ButterKnife's DebouncingOnClickListener drops clicks that arrive in quick succession.
		// All five listeners call the same onViewClicked, which has to tell the views apart by the
		// clicked view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_compile, "field 'tvCompile'");
		target.tvCompile = Utils.castView(view, R.id.tv_compile, "field 'tvCompile'", TextView.class);
		view2131300297 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
		target.imgMoreTitle = Utils.findRequiredViewAsType(source, R.id.img_more_title, "field 'imgMoreTitle'", ImageView.class);
		// viewXian is bound as a plain View, so no type check is made for it.
		target.viewXian = Utils.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
		target.buttonClassXuan = Utils.findRequiredViewAsType(source, R.id.button_class_xuan, "field 'buttonClassXuan'", CheckBox.class);
		target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
		view = Utils.findRequiredView(source, R.id.class_bianji, "field 'classBianji'");
		target.classBianji = Utils.castView(view, R.id.class_bianji, "field 'classBianji'", ImageView.class);
		view2131297053 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.className = Utils.findRequiredViewAsType(source, R.id.className, "field 'className'", TextView.class);
		target.cardVIewheiTwo = Utils.findRequiredViewAsType(source, R.id.cardVIewhei_two, "field 'cardVIewheiTwo'", AutoRelativeLayout.class);
		target.classBodyBtn = Utils.findRequiredViewAsType(source, R.id.class_body_btn, "field 'classBodyBtn'", AutoCardView.class);
		target.layoutTwo = Utils.findRequiredViewAsType(source, R.id.layout_two, "field 'layoutTwo'", AutoRelativeLayout.class);
		target.addclassrycle = Utils.findRequiredViewAsType(source, R.id.addclassrycle, "field 'addclassrycle'", RecyclerView.class);
		target.addmanageIconBottom = Utils.findRequiredViewAsType(source, R.id.addmanage_icon_bottom, "field 'addmanageIconBottom'", RoundImageView.class);
		view = Utils.findRequiredView(source, R.id.addClassBtn, "field 'addClassBtn'");
		target.addClassBtn = Utils.castView(view, R.id.addClassBtn, "field 'addClassBtn'", AutoRelativeLayout.class);
		view2131296541 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.buttonQuanxuan = Utils.findRequiredViewAsType(source, R.id.button_quanxuan, "field 'buttonQuanxuan'", CheckBox.class);
		view = Utils.findRequiredView(source, R.id.deleteBtn, "field 'deleteBtn'");
		target.deleteBtn = Utils.castView(view, R.id.deleteBtn, "field 'deleteBtn'", AutoRelativeLayout.class);
		view2131297320 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		target.cardVIewhei = Utils.findRequiredViewAsType(source, R.id.cardVIewhei, "field 'cardVIewhei'", AutoRelativeLayout.class);
		target.cardZong = Utils.findRequiredViewAsType(source, R.id.card_zong, "field 'cardZong'", AutoCardView.class);
		target.activityAddclassLayoutZhehei = Utils.findRequiredViewAsType(source, R.id.activity_addclass_layout_zhehei, "field 'activityAddclassLayoutZhehei'", AutoRelativeLayout.class);
		target.parentLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'parentLayout'", AutoRelativeLayout.class);
	}

	@Override
	public void unbind() {
		AiaClassManagerActivity target = this.target;
		// The first call clears target, so a second call throws here instead of nulling fields
		// twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// Nulling each field lets the activity stop holding its views once unbound.
		target.imgBack = null;
		target.tvTitle = null;
		target.tvCompile = null;
		target.imgMore = null;
		target.imgMoreTitle = null;
		target.viewXian = null;
		target.buttonClassXuan = null;
		target.name = null;
		target.classBianji = null;
		target.className = null;
		target.cardVIewheiTwo = null;
		target.classBodyBtn = null;
		target.layoutTwo = null;
		target.addclassrycle = null;
		target.addmanageIconBottom = null;
		target.addClassBtn = null;
		target.buttonQuanxuan = null;
		target.deleteBtn = null;
		target.cardVIewhei = null;
		target.cardZong = null;
		target.activityAddclassLayoutZhehei = null;
		target.parentLayout = null;

		// Each anonymous listener captures the activity. Removing them through the stored views
		// keeps the views from holding on to it; the stored references are then dropped too.
		view2131297889.setOnClickListener(null);
		view2131297889 = null;
		view2131300297.setOnClickListener(null);
		view2131300297 = null;
		view2131297053.setOnClickListener(null);
		view2131297053 = null;
		view2131296541.setOnClickListener(null);
		view2131296541 = null;
		view2131297320.setOnClickListener(null);
		view2131297320 = null;
	}
}
