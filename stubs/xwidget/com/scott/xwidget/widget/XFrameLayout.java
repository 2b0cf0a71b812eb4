// Stand-in for XWidget (com.scott.xwidget): XFrameLayout, a plain FrameLayout.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XFrameLayout extends android.widget.FrameLayout {
    public XFrameLayout(Context context) {
        super(context);
    }

    public XFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
