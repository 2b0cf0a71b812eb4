/*
 * Binds an InterceptCoverActivity to its layout. The constructor finds the crop view and the two
 * text buttons and sends clicks on both buttons to onViewClicked. unbind clears the fields and
 * listeners and may run only once.
 */
package com.drabedex.app.teacher.campaign;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.edmodo.cropper.CropImageView;
import com.drabedex.app.teacher.R;

public class InterceptCoverActivity_ViewBinding implements Unbinder {
	private InterceptCoverActivity target;

	/**
	 * These hold the clickable views so unbind can remove their listeners.
	 */
	private View view2131296943;

	private View view2131297141;

	public InterceptCoverActivity_ViewBinding(InterceptCoverActivity target) {
		// The decor view is the search root, so the content view must be set first.
		this(target, target.getWindow().getDecorView());
	}

	public InterceptCoverActivity_ViewBinding(final InterceptCoverActivity target, View source) {
		this.target = target;

		View view;
		// The crop view gets no listener, so only its field is set.
		target.cropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image_view, "field 'cropImageView'", CropImageView.class);
		view = Utils.findRequiredView(source, R.id.cancel_text, "field 'cancelText'");
		target.cancelText = Utils.castView(view, R.id.cancel_text, "field 'cancelText'", TextView.class);
		view2131296943 = view;
		// Repeat taps in quick succession are dropped, so a fast double tap on complete reaches
		// onViewClicked once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.complete_text, "field 'completeText'");
		target.completeText = Utils.castView(view, R.id.complete_text, "field 'completeText'", TextView.class);
		view2131297141 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
	}

	@Override
	public void unbind() {
		InterceptCoverActivity target = this.target;
		// A second unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.cropImageView = null;
		target.cancelText = null;
		target.completeText = null;

		// The listeners capture the activity, so detaching them ends that reference.
		view2131296943.setOnClickListener(null);
		view2131296943 = null;
		view2131297141.setOnClickListener(null);
		view2131297141 = null;
	}
}
