/*
 * Single-field text editor started for a result. The caller passes hint, title, start text and
 * limits as extras, and receives the edited text under RESULT_TEXT, the same key it used for the
 * start value. initData reads the length limit first, because initView uses it for both the input
 * filter and the characters-left counter. Saving, from either the save button or the title-bar
 * button, hides the keyboard and finishes with RESULT_OK. Back leaves without setting a result, so
 * the caller sees a cancel.
 */
package com.drabedex.app.teacher.campaign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drabedex.app.teacher.R;

/**
 * Edits one text and returns it as "RESULT_TEXT". Extras: TEXT_HINT, TEXT_TITLE, RESULT_TEXT (start value),
 * MAX_LENGTH, INPUT_STYLE (-2 phone, -3 web address, else free text), IS_SURPLUS (show the characters left).
 */
public class CurrencyEditTextActivity extends BasicKActivity {
    protected EditText inputText;
    protected TextView saveBtn, tvCompile, tvTitle, surplusText;
    private int maxLength;

    public static void startActivityForResult(Activity context, int code, String hint, String title, String text, int maxLength) {
        // Short form: input style 0, meaning free text, and no counter.
        startActivityForResult(context, code, hint, title, text, maxLength, 0, false);
    }

    public static void startActivityForResult(Activity context, int code, String hint, String title, String text, int maxLength,
                                              int inputStyle, boolean isSurplus) {
        Intent intent = new Intent(context, CurrencyEditTextActivity.class);
        intent.putExtra("TEXT_HINT", hint);
        intent.putExtra("TEXT_TITLE", title);
        // A null start text is sent as an empty string.
        intent.putExtra("RESULT_TEXT", text == null ? "" : text);
        intent.putExtra("MAX_LENGTH", maxLength);
        intent.putExtra("INPUT_STYLE", inputStyle);
        intent.putExtra("IS_SURPLUS", isSurplus);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected int layout() {
        return R.layout.activity_currency_edit_text;
    }

    @Override
    protected void initData() {
        // 0, which is also the value when the extra is absent, means no limit. The filter and the
        // counter apply only above 0.
        maxLength = getIntent().getIntExtra("MAX_LENGTH", 0);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        inputText = findViewById(R.id.input_text);
        saveBtn = findViewById(R.id.save_btn);
        tvCompile = findViewById(R.id.tv_compile);
        tvTitle = findViewById(R.id.tv_title);
        surplusText = findViewById(R.id.surplus_text);
        tvTitle.setText(getIntent().getStringExtra("TEXT_TITLE"));
        tvCompile.setVisibility(View.VISIBLE);
        tvCompile.setText(R.string.text_save);
        inputText.setHint(getIntent().getStringExtra("TEXT_HINT"));
        int style = getIntent().getIntExtra("INPUT_STYLE", 0);
        // Any style other than -2 or -3 keeps the input type set in the layout.
        if (style == -2) inputText.setInputType(InputType.TYPE_CLASS_PHONE);
        else if (style == -3) inputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        // The filter cuts typed and pasted text, and the start text set below, to maxLength. For
        // example, maxLength 10 with a 12-character start value keeps the first 10, so the counter
        // never goes below zero.
        if (maxLength > 0) inputText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // The counter is shown only when both a limit and IS_SURPLUS are set.
        if (maxLength > 0 && getIntent().getBooleanExtra("IS_SURPLUS", false)) {
            surplusText.setVisibility(View.VISIBLE);
            inputText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // e.g. maxLength 20 with 7 characters entered shows "还可输入13字".
                    surplusText.setText("还可输入" + (maxLength - s.length()) + "字");
                }
            });
        }
        // The watcher is added before this setText, so setting the start text fires it and the
        // counter is filled at once.
        String text = getIntent().getStringExtra("RESULT_TEXT");
        inputText.setText(text == null ? "" : text);
        // Puts the cursor after the start text.
        inputText.setSelection(inputText.getText().length());
        // One handler serves all three buttons and dispatches by view id.
        View.OnClickListener click = this::onViewClicked;
        findViewById(R.id.img_back).setOnClickListener(click);
        saveBtn.setOnClickListener(click);
        tvCompile.setOnClickListener(click);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.save_btn:
            case R.id.tv_compile:
                saveFinish();
                break;
        }
    }

    /** Returns the entered text to the caller. */
    protected void saveFinish() {
        // The keyboard is hidden before finishing, while the input still has focus.
        hiddenKey();
        Intent intent = new Intent();
        // The same key as the start-value extra, so callers read the result under RESULT_TEXT.
        intent.putExtra("RESULT_TEXT", inputText.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
