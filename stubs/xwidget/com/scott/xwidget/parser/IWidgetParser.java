// Stand-in for XWidget (com.scott.xwidget): the parser type kept by XWidgetParser for one widget class.
package com.scott.xwidget.parser;

import android.view.View;

public interface IWidgetParser<V extends View> {
}
