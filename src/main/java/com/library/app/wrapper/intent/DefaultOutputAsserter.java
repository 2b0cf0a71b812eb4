package com.library.app.wrapper.intent;

import com.library.app.wrapper.utils.CancelledException;

/** Accepts only an OK result; anything else counts as cancelled. */
public class DefaultOutputAsserter implements IntentTask.OutputAsserter {
    @Override
    public void accept(IntentTaskOutput output) throws Exception {
        if (!output.isAvailable()) throw new CancelledException("已取消");
    }
}
