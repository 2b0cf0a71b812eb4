// Stand-in for XWidget (com.scott.xwidget): XEditText, a plain EditText.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XEditText extends android.widget.EditText {
    public XEditText(Context context) {
        super(context);
    }

    public XEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
