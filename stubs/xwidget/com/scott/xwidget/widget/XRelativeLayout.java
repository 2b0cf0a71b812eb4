// Stand-in for XWidget (com.scott.xwidget): XRelativeLayout, a plain RelativeLayout.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XRelativeLayout extends android.widget.RelativeLayout {
    public XRelativeLayout(Context context) {
        super(context);
    }

    public XRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
