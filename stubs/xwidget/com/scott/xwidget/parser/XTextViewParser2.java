// Stand-in for XWidget (com.scott.xwidget): XTextViewParser2, the parser registered for XTextView.
package com.scott.xwidget.parser;

import com.scott.xwidget.widget.XTextView;

public class XTextViewParser2 implements IWidgetParser<XTextView> {
}
