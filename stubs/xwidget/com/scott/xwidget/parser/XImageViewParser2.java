// Stand-in for XWidget (com.scott.xwidget): XImageViewParser2, the parser registered for XImageView.
package com.scott.xwidget.parser;

import com.scott.xwidget.widget.XImageView;

public class XImageViewParser2 implements IWidgetParser<XImageView> {
}
