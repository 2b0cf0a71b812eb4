// Stand-in for XWidget (com.scott.xwidget): XConstraintLayoutParser2, the parser registered for XConstraintLayout.
package com.scott.xwidget.parser;

import com.scott.xwidget.widget.XConstraintLayout;

public class XConstraintLayoutParser2 implements IWidgetParser<XConstraintLayout> {
}
