// Stand-in for XWidget (com.scott.xwidget): XRelativeLayoutParser2, the parser registered for XRelativeLayout.
package com.scott.xwidget.parser;

import com.scott.xwidget.widget.XRelativeLayout;

public class XRelativeLayoutParser2 implements IWidgetParser<XRelativeLayout> {
}
