package com.drabedex.app.teacher.zxiaotong3.weiget;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Shows the view (e.g. a clear button) only while the watched text is not empty. */
public class EditTextVisibilty implements TextWatcher {
    private final View view;

    public EditTextVisibilty(View view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        view.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
