package com.drabedex.app.teacher.activity.web;

import java.io.Serializable;

/**
 * Title bar texts of MultipurposeWebActivity and the data it hands to the page (saveData, read by
 * the page through InteractiveWeb.getSaveData).
 */
public class WebActivitySettings implements Serializable {
    private String titleText = "";
    private String rightText = "";
    private String rightTextColor = "";
    private String saveData = "";

    public String getTitleText() {
        return titleText;
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public String getRightText() {
        return rightText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public String getRightTextColor() {
        return rightTextColor;
    }

    public void setRightTextColor(String rightTextColor) {
        this.rightTextColor = rightTextColor;
    }

    public String getSaveData() {
        return saveData;
    }

    public void setSaveData(String saveData) {
        this.saveData = saveData;
    }
}
