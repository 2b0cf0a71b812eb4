// Stand-in for XWidget (com.scott.xwidget): XLinearLayout, a plain LinearLayout.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XLinearLayout extends android.widget.LinearLayout {
    public XLinearLayout(Context context) {
        super(context);
    }

    public XLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
