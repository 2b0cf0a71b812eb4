/*
 * Generic holder for the server's code, msg and data fields, with plain getters and setters. It
 * also implements ServerResponse by returning the same three fields, so shared network code can
 * read any subclass without knowing its data type.
 */
package com.drabedex.app.teacher.data.entity.response.base;

import com.drabedex.app.teacher.utils.net.ServerResponse;

/** The usual server answer: code (200 = success), msg and data. */
public class BaseServerResponse<T> implements ServerResponse<T> {
    protected int code;
    protected String msg;
    protected T data;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMsg() { return msg; }
    public void setMsg(String msg) { this.msg = msg; }
    public T getData() { return data; }
    public void setData(T data) { this.data = data; }

    @Override
    public int getResponseCode() { return code; }

    @Override
    public String getResponseMsg() { return msg; }

    @Override
    public T getResponseData() { return data; }
}
