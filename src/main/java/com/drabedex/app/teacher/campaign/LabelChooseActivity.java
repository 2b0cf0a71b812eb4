/*
 * Lets the user pick at most three activity labels and returns the chosen ids as a comma-separated
 * string. initData parses the ids passed in. It then builds the label chips from the label list,
 * which is fetched once and kept in a static field for later instances. Each chip's tag holds its
 * entity, and the click listener flips that entity's chosen flag. Save, the back check and the
 * dialog all read those flags through getSelectTypes.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fynn.fluidlayout.FluidLayout;
import com.umeng.analytics.MobclickAgent;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.RequestErrorBean;
import com.drabedex.app.teacher.campaign.bean.entity.ActionLabelEntity;
import com.drabedex.app.teacher.campaign.bean.response.QueryMySchoolResponse;
import com.drabedex.app.teacher.campaign.dialog.PromptDialog;
import com.drabedex.app.teacher.campaign.dialog.SmoothDialog;
import com.drabedex.app.teacher.campaign.net.NetController;
import com.drabedex.app.teacher.utilitys.ToastUtile;

import de.greenrobot.event.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LabelChooseActivity extends BasicKActivity {
	/**
	 * Extra key used both for the ids passed in and for the ids passed back.
	 */
	public static final String LABEL_IDS = "LABEL_IDS";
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
	/**
	 * Dialog shown on back when the selection differs from the one passed in; its buttons save or
	 * leave without saving.
	 */
	private SmoothDialog savaRepeat;
	private List<String> labelIds;
	@BindView(R.id.label_body)
	FluidLayout labelBody;
	/**
	 * Static, so the fetched labels and their chosen flags outlive this activity and are reused by
	 * the next one.
	 */
	private static List<ActionLabelEntity> actionLabelEntities;
	private final View.OnClickListener itemTextClick = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag set in createView links each chip to its entity, so the listener needs no
			// index lookup.
			final TextView textView = (TextView) v;
			final ActionLabelEntity entity = (ActionLabelEntity) textView.getTag();
			if (!entity.isChoose()) {
				int chooseCount = 0;
				for (ActionLabelEntity actionLabelEntity : actionLabelEntities) {
					if (actionLabelEntity.isChoose()) {
						chooseCount++;
					}
				}
				// Counts chosen labels first: with three already chosen, a fourth tap only shows a
				// toast and changes nothing.
				if (chooseCount >= 3) {
					ToastUtile.showText(LabelChooseActivity.this, "最多只能选择三个标签");
					return;
				}
				textView.setBackgroundResource(R.drawable.shape_action_label_check);
				textView.setTextColor(getResources().getColor(R.color.white));
				entity.setChoose(true);
			} else {
				textView.setBackgroundResource(R.drawable.shape_action_label);
				textView.setTextColor(getResources().getColor(R.color.color66));
				entity.setChoose(false);
			}
		}
	};

	@Override
	protected int pageId() {
		return 153;
	}

	@Override
	protected int layout() {
		return R.layout.activity_label_choose;
	}

	@Override
	protected void initData() {
		// A null or empty extra gives an empty list, so no label starts chosen.
		if (TextUtils.isEmpty(getIntent().getStringExtra(LABEL_IDS))) {
			labelIds = new ArrayList<>();
		} else {
			// For example "4,9" becomes ["4", "9"], which initTabulation compares with each entity
			// id as text.
			labelIds = Arrays.asList(getIntent().getStringExtra(LABEL_IDS).split(","));
		}
		// Only the first visit fetches labels; later ones build chips from the static list at
		// once.
		if (null == actionLabelEntities) {
			NetController.queryMySchool(this);
		} else {
			initTabulation();
		}
	}

	@Subscribe
	public void onEvent(QueryMySchoolResponse response) {
		// Any code other than "200" leaves the static list null, so the next visit fetches again.
		if (response.getCode().equals("200")) {
			actionLabelEntities = response.getData().getTypeList();
			initTabulation();
		} else {
			ToastUtile.showText(this, response.getMsg());
		}
	}

	@Override
	protected void netError(RequestErrorBean bean) {

	}

	/**
	 * Starts this screen for a result; labelIds is the current comma-separated selection, and may
	 * be empty.
	 */
	public static void startActivity(Activity context, String labelIds, int requestCode) {
		MobclickAgent.onEvent(context, "PUBLISH_EVENT_ACTIVITY_TAB");
		Intent starter = new Intent(context, LabelChooseActivity.class);
		starter.putExtra(LABEL_IDS, labelIds);
		context.startActivityForResult(starter, requestCode);
	}

	/**
	 * Flags are cleared first because the static list may still hold choices from an earlier
	 * visit; then only ids passed in are marked.
	 */
	private void initTabulation() {
		for (ActionLabelEntity actionLabelEntity : actionLabelEntities) {
			actionLabelEntity.setChoose(false);
		}
		for (ActionLabelEntity actionLabelEntity : actionLabelEntities) {
			for (String labelId : labelIds) {
				if (labelId.equals(String.valueOf(actionLabelEntity.getId()))) {
					actionLabelEntity.setChoose(true);
				}
			}
			labelBody.addView(createView(actionLabelEntity));
		}
	}

	private View createView(ActionLabelEntity entity) {
		// Chips start with the unchosen look from the layout, so only chosen ones need restyling
		// here.
		View view = LayoutInflater.from(this).inflate(R.layout.item_action_label, null);
		TextView itemText = view.findViewById(R.id.item_text);
		if (entity.isChoose()) {
			itemText.setBackgroundResource(R.drawable.shape_action_label_check);
			itemText.setTextColor(getResources().getColor(R.color.white));
		}
		itemText.setTag(entity);
		itemText.setText(entity.getTypeName());
		itemText.setOnClickListener(itemTextClick);
		return view;
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		tvCompile.setVisibility(View.VISIBLE);
		tvCompile.setText(R.string.text_save);
		tvCompile.setTextColor(getResources().getColor(R.color.theme));
		tvTitle.setText(R.string.action_tab);
		// The dialog's ok saves the current selection, while its cancel closes without saving.
		savaRepeat = new SmoothDialog(this, 5);
		savaRepeat.setOkClick(new PromptDialog.onDialogBtnClick() {
			@Override
			public void onClick() {
				saveData();
			}
		});
		savaRepeat.setCancelClick(new PromptDialog.onDialogBtnClick() {
			@Override
			public void onClick() {
				unSaveData();
			}
		});
	}

	private void saveData() {
		MobclickAgent.onEvent(this, "PUBLISH_EVENT_ACTIVITY_TAB_SAVE");
		// Returns the selection in the starting intent under LABEL_IDS, replacing the ids passed
		// in.
		getIntent().putExtra(LABEL_IDS, getSelectTypes());
		setResult(RESULT_OK, getIntent());
		finish();
	}

	private void unSaveData() {
		// Sends back the starting intent unchanged, so the caller keeps the ids it passed in.
		setResult(RESULT_OK, getIntent());
		finish();
	}

	/**
	 * Returns an empty string when labels were never loaded.
	 */
	public String getSelectTypes() {
		if (null == actionLabelEntities) {
			return "";
		}
		String labelIds = "";
		for (ActionLabelEntity chooseLabel : actionLabelEntities) {
			if (chooseLabel.isChoose()) {
				// Ids follow list order: choosing ids 4 and 9 builds ",4,9", and removing the
				// first comma gives "4,9".
				labelIds += "," + chooseLabel.getId();
			}
		}
		if (!TextUtils.isEmpty(labelIds)) {
			labelIds = labelIds.replaceFirst(",", "");
		}
		return labelIds;
	}

	@Override
	public void onBackPressed() {
		MobclickAgent.onEvent(this, "PUBLISH_EVENT_ACTIVITY_TAB_RETURN");
		String startLabelIds = getIntent().getStringExtra(LABEL_IDS);
		// a missing extra counts as no labels chosen
		if (!(startLabelIds == null ? "" : startLabelIds).equals(getSelectTypes())) {
			savaRepeat.show();
		} else {
			super.onBackPressed();
		}
	}

	@Optional
	@OnClick({R.id.img_back, R.id.tv_compile})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		case R.id.img_back:
			onBackPressed();
			break;
		// Saving from the title button skips the unsaved-changes check.
		case R.id.tv_compile:
			saveData();
			break;
		}
	}
}
