// Stand-in for XWidget (com.scott.xwidget): XViewParser2, the parser registered for XView.
package com.scott.xwidget.parser;

import com.scott.xwidget.widget.XView;

public class XViewParser2 implements IWidgetParser<XView> {
}
