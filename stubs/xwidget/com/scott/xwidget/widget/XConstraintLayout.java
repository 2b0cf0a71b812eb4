// Stand-in for XWidget (com.scott.xwidget): XConstraintLayout, a plain ConstraintLayout.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XConstraintLayout extends androidx.constraintlayout.widget.ConstraintLayout {
    public XConstraintLayout(Context context) {
        super(context);
    }

    public XConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
