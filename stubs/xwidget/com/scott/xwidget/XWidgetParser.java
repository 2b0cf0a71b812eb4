// Stand-in for XWidget (com.scott.xwidget): XWidgetParser, the registry of parsers by widget class.
package com.scott.xwidget;

import android.view.View;

import com.scott.xwidget.parser.IWidgetParser;

import java.util.HashMap;
import java.util.Map;

public class XWidgetParser {
    private static final Map<Class<? extends View>, IWidgetParser<?>> PARSERS = new HashMap<>();

    public static <V extends View> void addParser(Class<V> widget, IWidgetParser<V> parser) {
        PARSERS.put(widget, parser);
    }

    public static IWidgetParser<?> getParser(Class<? extends View> widget) {
        return PARSERS.get(widget);
    }
}
