/*
 * Collects events posted on the default EventBus from construction until close(), so a test can
 * hold one in try-with-resources and afterwards ask for the newest event of a given type.
 */
package com.drabedex.app.teacher;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/** Records every EventBus event posted while it is registered; close() unregisters. */
public class Posted implements AutoCloseable {
    public final List<Object> events = new ArrayList<>();

    public Posted() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEvent(Object event) {
        events.add(event);
    }

    @SuppressWarnings("unchecked")
    public <T> T last(Class<T> type) {
        // Walks from the newest entry back to the oldest; null when no recorded event is of that
        // type.
        for (int i = events.size() - 1; i >= 0; i--) if (type.isInstance(events.get(i))) return (T) events.get(i);
        return null;
    }

    @Override
    public void close() {
        EventBus.getDefault().unregister(this);
    }
}
