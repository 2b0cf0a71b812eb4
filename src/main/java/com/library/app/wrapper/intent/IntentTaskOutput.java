/*
 * Wraps a result code and its data Intent. isAvailable() is true only for Activity.RESULT_OK, and
 * the code can be replaced through setResultCode before an asserter reads it.
 */
package com.library.app.wrapper.intent;

import android.app.Activity;
import android.content.Intent;

/** What a screen started for a result gave back. */
public class IntentTaskOutput {
    private int resultCode;
    private final Intent data;

    public IntentTaskOutput(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public boolean isAvailable() {
        return resultCode == Activity.RESULT_OK;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public Intent getData() {
        return data;
    }
}
