// Stand-in for XWidget (com.scott.xwidget): XButton, a plain Button.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XButton extends android.widget.Button {
    public XButton(Context context) {
        super(context);
    }

    public XButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
