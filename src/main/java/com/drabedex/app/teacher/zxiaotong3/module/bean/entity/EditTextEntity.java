package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/**
 * What the text edit screen shows: the text, hint, title, the most characters (maxLength) and the request
 * code its result comes back with; inputType is an android.text.InputType value (0 = plain text).
 */
public class EditTextEntity implements Serializable {
    private String text, hint, title;
    private int maxLength, requestCode, inputType;

    public EditTextEntity(String text, String hint, String title, int maxLength, int requestCode) {
        this.text = text;
        this.hint = hint;
        this.title = title;
        this.maxLength = maxLength;
        this.requestCode = requestCode;
    }

    public String getText() { return text; }
    public String getHint() { return hint; }
    public String getTitle() { return title; }
    public int getMaxLength() { return maxLength; }
    public int getRequestCode() { return requestCode; }
    public int getInputType() { return inputType; }
    public void setInputType(int inputType) { this.inputType = inputType; }
}
