package com.drabedex.app.teacher.zxiaotong3.module.bean.entity;

import java.io.Serializable;

/**
 * What the text edit screen shows: the text, hint, title, the most characters (limit) and the request code
 * its result comes back with; inputType 1 = plain text, limitVisible = show the count.
 */
public class EditNickTextEntity implements Serializable {
    private String text, hint, title, rightButtonText, tip;
    private int limit, requestCode, inputType;
    private boolean limitVisible;

    public EditNickTextEntity(String text, String hint, String title, int limit, int requestCode) {
        this.text = text;
        this.hint = hint;
        this.title = title;
        this.limit = limit;
        this.requestCode = requestCode;
    }

    public String getText() { return text; }
    public String getHint() { return hint; }
    public String getTitle() { return title; }
    public int getLimit() { return limit; }
    public int getRequestCode() { return requestCode; }
    public int getInputType() { return inputType; }
    public void setInputType(int inputType) { this.inputType = inputType; }
    public boolean getLimitVisible() { return limitVisible; }
    public void setLimitVisible(boolean limitVisible) { this.limitVisible = limitVisible; }
    public String getRightButtonText() { return rightButtonText; }
    public void setRightButtonText(String rightButtonText) { this.rightButtonText = rightButtonText; }
    public String getTip() { return tip; }
    public void setTip(String tip) { this.tip = tip; }
}
