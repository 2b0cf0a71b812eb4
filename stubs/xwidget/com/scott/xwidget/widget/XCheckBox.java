// Stand-in for XWidget (com.scott.xwidget): XCheckBox, a plain CheckBox.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XCheckBox extends android.widget.CheckBox {
    public XCheckBox(Context context) {
        super(context);
    }

    public XCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
