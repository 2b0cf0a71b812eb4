package com.library.app.utils.input;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Soft keyboard. */
public class KeyBoardUtils {
    /** Hides the keyboard if the focused view has it open. */
    public static void closeKeyboardIfNeed(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }
}
