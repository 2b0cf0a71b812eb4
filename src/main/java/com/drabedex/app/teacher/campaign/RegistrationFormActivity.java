/*
 * Edits the custom sign-up items of an activity. Items arrive as a JSON list of WordListBean in
 * the "FROM_DATA" extra and are parsed into words. The adapter shows words directly, so the
 * required toggle, delete and add all change that list in place. Save sends words back as JSON
 * under "FROM_DATA"; back returns no result.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.v197.adapter.base.BaseQuickAdapter;
import com.chad.library.v197.adapter.base.BaseViewHolder;
import com.drabedex.app.teacher.R;
import com.drabedex.app.teacher.campaign.bean.response.FindActivityDetailsResponse.DataBean.WordListBean;
import com.drabedex.app.teacher.utilitys.ToastUtile;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The custom sign-up form of an activity: besides name and phone, the items parents fill in, each
 * optional or required. Takes and returns the items as JSON in "FROM_DATA".
 */
public class RegistrationFormActivity extends BasicKActivity {
    /**
     * Kept as a field so the add button can refresh it.
     */
    protected BaseQuickAdapter<WordListBean> registrationAdapter;
    /**
     * Both the adapter and the save handler use this list, so the edits here are exactly what gets
     * saved.
     */
    private final List<WordListBean> words = new ArrayList<>();

    public static void startActivity(android.app.Activity context, int requestCode, String fromData) {
        context.startActivityForResult(new Intent(context, RegistrationFormActivity.class).putExtra("FROM_DATA", fromData), requestCode);
    }

    @Override
    protected int layout() {
        return R.layout.activity_registration_form;
    }

    @Override
    protected void initData() {
        // A missing or empty extra, or JSON that parses to null, leaves the list empty.
        String json = getIntent().getStringExtra("FROM_DATA");
        if (!TextUtils.isEmpty(json)) {
            List<WordListBean> list = new Gson().fromJson(json, new TypeToken<List<WordListBean>>() {
            }.getType());
            if (list != null) words.addAll(list);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        TextView save = findViewById(R.id.tv_compile);
        ((TextView) findViewById(R.id.tv_title)).setText("报名表单");
        save.setVisibility(android.view.View.VISIBLE);
        save.setText(R.string.text_save);
        save.setOnClickListener(v -> {
            // Serialises the list as it is now, including deletions, additions and required flags.
            setResult(RESULT_OK, new Intent().putExtra("FROM_DATA", new Gson().toJson(words)));
            finish();
        });
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        registrationAdapter = new BaseQuickAdapter<WordListBean>(R.layout.item_registration_form, words) {
            @Override
            protected void convert(BaseViewHolder helper, WordListBean item) {
                helper.setText(R.id.item_word, item.getWord());
                CheckBox must = helper.getView(R.id.item_must);
                // The old listener is cleared before setChecked, so binding a recycled row does
                // not change another item's flag.
                must.setOnCheckedChangeListener(null);
                must.setChecked(item.getIsMust() == 1);
                // Checked means 1 (required) and unchecked means 0, written straight into the
                // item.
                must.setOnCheckedChangeListener((b, checked) -> item.setIsMust(checked ? 1 : 0));
                helper.getView(R.id.item_delete).setOnClickListener(v -> {
                    // Removes by object, then redraws the whole list.
                    words.remove(item);
                    notifyDataSetChanged();
                });
            }
        };
        RecyclerView list = findViewById(R.id.form_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(registrationAdapter);
        EditText edit = findViewById(R.id.new_word_edit);
        findViewById(R.id.add_word_btn).setOnClickListener(v -> {
            String word = edit.getText().toString().trim();
            // A blank or whitespace-only name is rejected.
            if (TextUtils.isEmpty(word)) {
                ToastUtile.showText(this, "请输入报名信息项");
                return;
            }
            // The new item keeps WordListBean's default required flag; the box shows checked only
            // when getIsMust() is 1.
            WordListBean bean = new WordListBean();
            bean.setWord(word);
            words.add(bean);
            edit.setText("");
            // The new item appears at the end, and the input box is cleared for the next one.
            registrationAdapter.notifyDataSetChanged();
        });
    }
}
