// Stand-in for XWidget (com.scott.xwidget): XRadioButton, a plain RadioButton.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XRadioButton extends android.widget.RadioButton {
    public XRadioButton(Context context) {
        super(context);
    }

    public XRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
