/*
 * Shows an image ad in a player, either as a countdown ad (MODE_PRE) or as a closable pause ad
 * (MODE_PAUSE). The child views are looked up in onAttachedToWindow, so setMode and showAD rely on
 * the view being attached first. showAD shows the loading state, asks ImageManager for the image,
 * applies the ad's size and starts the countdown through setDuration. The Handler then ticks once
 * a second until the listener is told the ad has ended. The host activity stops and restarts the
 * countdown through onActivityPause and onActivityResume.
 */
package com.drabedex.app.teacher.view.dianbo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.cc.android.sdk.impl.ImageManager;
import cn.cc.android.sdk.impl.PlayerProperty;

import com.drabedex.app.teacher.R;

/**
 * @ClassName: ImageADView
 * @Description: 前后贴、暂停贴图片广告显示
 */
public class ImageADView extends RelativeLayout {

	/** 前后贴广告 模式 */
	public static final int MODE_PRE = 0;

	/** 暂停贴广告 模式 */
	public static final int MODE_PAUSE = 1;

	/** 定时更新 倒计时时间 */
	private static final int UPDATE_TIME = 0;

	/** 当前模式 */
	private int mCurMode;

	private ImageView mImageView;

	private View mLoadingView;

	private Context mContext;

	private ImageManager mImageManager;

	private View mDurationLayout;

	private TextView mDurationView;

	/** 关闭按钮 */
	private View mCloseLayout;

	private ADCompletionListener mCompletionListener;

	private PlayerProperty.OwnAD mPicAD;

	/** 剩余时间 */
	private int mRemainingTime = 0;

	public ImageADView(Context context) {
		this(context, null);
	}

	public ImageADView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public ImageADView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		if (isInEditMode()) {
			return;
		}
		mContext = context;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (isInEditMode()) {
			return;
		}
		// These ids must exist among this layout's children; a missing one makes the call that
		// follows throw a NullPointerException.
		mImageView = (ImageView) findViewById(R.id.ad_image);
		mImageView.setVisibility(INVISIBLE);

		mLoadingView = findViewById(R.id.loading_layout);
		mLoadingView.setVisibility(VISIBLE);

		mDurationLayout = findViewById(R.id.ad_duration_view);

		mCloseLayout = findViewById(R.id.ad_close_view);
		mCloseLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hides only this view and leaves the countdown and listener in place, unlike
				// close().
				setVisibility(GONE);
			}
		});

		mDurationView = (TextView) findViewById(R.id.ad_duration);

		mImageManager = ImageManager.getInstance(mContext);
	}

	/**
	 * 展示图片广告
	 */
	public void showAD(PlayerProperty.OwnAD ad) {
		this.mPicAD = ad;
		this.setVisibility(VISIBLE);
		// Clears the previous bitmap and shows the loading view before the new image is requested.
		onLoading();
		String url = mPicAD.getPreview();
		mImageManager.getBitmap(mImageView, url);
		setDuration(mPicAD.getDuration());

		// 初始化广告尺寸
		ViewGroup.LayoutParams lp = getLayoutParams();
		int width = mPicAD.getWidth();
		if (width > 0) {
			lp.width = width;
		}
		int height = mPicAD.getHeight();
		if (height > 0) {
			lp.height = height;
		}
		setLayoutParams(lp);

		setOnClickListener(mOnClickListener);

		show();
	}

	private final OnClickListener mOnClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			if (!TextUtils.isEmpty(mPicAD.getLink())) {
				if(mPicAD.getLink().equals("http://")){
					return;
				}
				Intent intent = new Intent(mContext, WebViewActivity.class);
				intent.putExtra("link", mPicAD.getLink());
				mContext.startActivity(intent);
			}
		}
	};

	/**
	 * Shows the given seconds and schedules one tick after a second. Pending ticks are removed
	 * first, so a repeated call cannot run two countdowns. In pause mode nothing is shown or
	 * scheduled.
	 */
	public void setDuration(int duration) {
		if (MODE_PAUSE == mCurMode) {
			return;
		}
		mRemainingTime = duration;
		mDurationView.setText(String.valueOf(duration));
		mHandler.removeMessages(UPDATE_TIME);
		mHandler.sendEmptyMessageDelayed(UPDATE_TIME, 1000);
	}

	/**
	 * Bound to the looper of the thread that builds the view. From 3 the view shows 2, then 1, and
	 * on the third tick the view is hidden and onADCompletion is called, but only when a listener
	 * is set.
	 */
	private final Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == UPDATE_TIME) {
				mRemainingTime--;
				if (mRemainingTime > 0) {
					setDuration(mRemainingTime);
				} else {
					if (mCompletionListener != null) {
						setVisibility(INVISIBLE);
						mCompletionListener.onADCompletion();
					}
				}
			}
		}
	};

	private void show() {
		mLoadingView.setVisibility(GONE);
		mImageView.setVisibility(VISIBLE);
	}

	private void onLoading() {
		mLoadingView.setVisibility(VISIBLE);
		mImageView.setVisibility(INVISIBLE);
		mImageView.setImageBitmap(null);
	}

	public void setMode(int mode) {
		mCurMode = mode;
		if (mode == MODE_PRE) { // 前贴广告

			mCloseLayout.setVisibility(GONE);
			mDurationLayout.setVisibility(VISIBLE);

		} else if (MODE_PAUSE == mode) { // 暂停广告

			mCloseLayout.setVisibility(VISIBLE);
			mDurationLayout.setVisibility(GONE);
		}
	}

	public void reset() {
		// Drops every pending tick and clears the listener, so an old countdown can no longer end
		// the ad.
		mHandler.removeCallbacksAndMessages(null);
		mImageView.setImageBitmap(null);
		mCompletionListener = null;
	}

	public void setADCompletionListener(ADCompletionListener listener) {
		mCompletionListener = listener;
	}

	public void close() {
		setVisibility(View.GONE);
		reset();
	}

	public ADCompletionListener getCompletionListener() {
		return mCompletionListener;
	}

	public void onActivityPause() {
		mHandler.removeMessages(UPDATE_TIME);
	}

	public void onActivityResume() {
		if (mRemainingTime > 0) {
			setDuration(mRemainingTime);
		}
	}

	public interface ADCompletionListener {
		public void onADCompletion();
	}

	public boolean isShowPauseAD() {
		return (isShown() && ImageADView.MODE_PAUSE == mCurMode);
	}
}
