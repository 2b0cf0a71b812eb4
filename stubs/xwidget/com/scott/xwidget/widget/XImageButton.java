// Stand-in for XWidget (com.scott.xwidget): XImageButton, a plain ImageButton.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XImageButton extends android.widget.ImageButton {
    public XImageButton(Context context) {
        super(context);
    }

    public XImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
