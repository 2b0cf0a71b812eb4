/*
 * Shows the show-off post screen with a fixed empty hint and a button that opens AddActActivity to
 * post one.
 */
package com.drabedex.app.teacher.campaign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

/** "晒一晒": show-off posts about activities; the teacher can post one from here. */
public class OnlookersActivity extends BasicKActivity {
    @Override
    protected int layout() {
        return R.layout.activity_campaign_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("晒一晒");
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
        TextView empty = findViewById(R.id.empty_text);
        empty.setText("还没有晒一晒，快来发布第一条吧");
        // The hint is always shown because no posts are loaded here.
        empty.setVisibility(View.VISIBLE);
        TextView publish = findViewById(R.id.commit_btn);
        publish.setText("发布晒一晒");
        publish.setVisibility(View.VISIBLE);
        // No "id" extra is passed, unlike the draft path, so the editor opens without a draft id.
        publish.setOnClickListener(v -> startActivity(new Intent(this, AddActActivity.class)));
    }
}
