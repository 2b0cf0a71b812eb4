package com.drabedex.app.teacher.utils.net;

/** The request was cancelled. */
public class CanceledException extends Exception {
    public CanceledException() {
        super("canceled");
    }
}
