// Stand-in for XWidget (com.scott.xwidget): XFrameLayoutParser2, the parser registered for XFrameLayout.
package com.scott.xwidget.parser;

import com.scott.xwidget.widget.XFrameLayout;

public class XFrameLayoutParser2 implements IWidgetParser<XFrameLayout> {
}
