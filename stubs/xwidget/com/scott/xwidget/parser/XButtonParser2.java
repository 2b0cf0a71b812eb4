// Stand-in for XWidget (com.scott.xwidget): XButtonParser2, the parser registered for XButton.
package com.scott.xwidget.parser;

import com.scott.xwidget.widget.XButton;

public class XButtonParser2 implements IWidgetParser<XButton> {
}
