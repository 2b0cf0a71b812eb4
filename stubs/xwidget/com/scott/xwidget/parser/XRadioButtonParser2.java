// Stand-in for XWidget (com.scott.xwidget): XRadioButtonParser2, the parser registered for XRadioButton.
package com.scott.xwidget.parser;

import com.scott.xwidget.widget.XRadioButton;

public class XRadioButtonParser2 implements IWidgetParser<XRadioButton> {
}
