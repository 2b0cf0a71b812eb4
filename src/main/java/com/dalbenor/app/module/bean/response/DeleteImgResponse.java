/*
 * Holds the server's reply to a photo deletion: a status code, a message and an untyped payload.
 */
package com.dalbenor.app.module.bean.response;

/** Answer to deleting photos. code 200 = success. */
public class DeleteImgResponse {
    private int code;
    private String msg;
    private Object data;

    public int getCode() { return code; }
    public String getMsg() { return msg; }
    public Object getData() { return data; }
}
