// Stand-in for XWidget (com.scott.xwidget): XView, a plain View.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XView extends android.view.View {
    public XView(Context context) {
        super(context);
    }

    public XView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
