package com.drabedex.app.teacher.campaign;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

/** "草稿箱" of show-off posts. The app has no request that lists drafts, so it shows the empty box. */
public class DraftsActivity extends BasicKActivity {
    @Override
    protected int layout() {
        return R.layout.activity_campaign_list;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("草稿箱");
        TextView empty = findViewById(R.id.empty_text);
        empty.setText("暂无草稿");
        empty.setVisibility(View.VISIBLE);
        findViewById(R.id.img_back).setOnClickListener(v -> onBackPressed());
    }
}
