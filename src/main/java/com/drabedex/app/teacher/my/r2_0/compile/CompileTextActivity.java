package com.drabedex.app.teacher.my.r2_0.compile;

import android.content.Intent;

import com.drabedex.app.teacher.campaign.CurrencyEditTextActivity;

/**
 * Edits one text of the school profile: the start value comes in the extra named key(), and the
 * saved text goes back in the result under the same key.
 */
public abstract class CompileTextActivity extends CurrencyEditTextActivity {
    protected abstract String key();

    protected abstract String name();

    protected abstract int max();

    @Override
    protected void initData() {
        getIntent().putExtra("TEXT_TITLE", "编辑" + name())
                .putExtra("TEXT_HINT", "请输入" + name())
                .putExtra("RESULT_TEXT", getIntent().getStringExtra(key()))
                .putExtra("MAX_LENGTH", max())
                .putExtra("IS_SURPLUS", true);
        super.initData();
    }

    @Override
    protected void saveFinish() {
        hiddenKey();
        setResult(RESULT_OK, new Intent().putExtra(key(), inputText.getText().toString().trim()));
        finish();
    }
}
