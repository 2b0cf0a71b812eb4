package com.drabedex.app.teacher.utils.net;

/** A server answer with a code (200 = success), a message and data. */
public interface ServerResponse<T> {
    int getResponseCode();

    String getResponseMsg();

    T getResponseData();
}
