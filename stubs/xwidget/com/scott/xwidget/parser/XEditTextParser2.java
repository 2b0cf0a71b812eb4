// Stand-in for XWidget (com.scott.xwidget): XEditTextParser2, the parser registered for XEditText.
package com.scott.xwidget.parser;

import com.scott.xwidget.widget.XEditText;

public class XEditTextParser2 implements IWidgetParser<XEditText> {
}
