package com.drabedex.app.teacher.utils.net;

/** The server answered, but with a code other than 200. */
public class BusinessException extends Exception {
    private final int code;
    private final Object data;

    public BusinessException(int code, String message) {
        this(code, message, null);
    }

    public BusinessException(int code, String message, Object data) {
        super(message);
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
