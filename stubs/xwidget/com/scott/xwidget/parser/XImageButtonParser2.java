// Stand-in for XWidget (com.scott.xwidget): XImageButtonParser2, the parser registered for XImageButton.
package com.scott.xwidget.parser;

import com.scott.xwidget.widget.XImageButton;

public class XImageButtonParser2 implements IWidgetParser<XImageButton> {
}
