// Stand-in for XWidget (com.scott.xwidget): XCheckBoxParser2, the parser registered for XCheckBox.
package com.scott.xwidget.parser;

import com.scott.xwidget.widget.XCheckBox;

public class XCheckBoxParser2 implements IWidgetParser<XCheckBox> {
}
