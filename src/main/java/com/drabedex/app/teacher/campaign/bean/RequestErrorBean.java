package com.drabedex.app.teacher.campaign.bean;

/** A failed campaign request: the name of the response class that was asked for, and the error text. */
public class RequestErrorBean {
    private String className;
    private String errorMessage;

    public RequestErrorBean(String className, String errorMessage) {
        this.className = className;
        this.errorMessage = errorMessage;
    }

    public String getClassName() {
        return className;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
