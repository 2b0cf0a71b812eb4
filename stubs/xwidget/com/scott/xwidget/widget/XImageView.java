// Stand-in for XWidget (com.scott.xwidget): XImageView, a plain ImageView.
package com.scott.xwidget.widget;

import android.content.Context;
import android.util.AttributeSet;

public class XImageView extends android.widget.ImageView {
    public XImageView(Context context) {
        super(context);
    }

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
