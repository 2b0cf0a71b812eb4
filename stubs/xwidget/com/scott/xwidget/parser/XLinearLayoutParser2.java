// Stand-in for XWidget (com.scott.xwidget): XLinearLayoutParser2, the parser registered for XLinearLayout.
package com.scott.xwidget.parser;

import com.scott.xwidget.widget.XLinearLayout;

public class XLinearLayoutParser2 implements IWidgetParser<XLinearLayout> {
}
