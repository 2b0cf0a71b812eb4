package com.drabedex.app.teacher.utils.net;

/** The server answered with nothing. */
public class NullResponseException extends Exception {
    public NullResponseException() {
        super("empty response");
    }
}
