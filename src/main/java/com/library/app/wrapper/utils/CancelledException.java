package com.library.app.wrapper.utils;

/** The user cancelled a step. */
public class CancelledException extends Exception {
    public CancelledException(String message) {
        super(message);
    }
}
