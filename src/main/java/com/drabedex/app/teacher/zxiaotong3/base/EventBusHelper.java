/*
 * Scans a class chain for @Subscribe methods, so register acts only on objects that have one and
 * are not yet registered. unregister acts only on registered objects, so either call may be
 * repeated without effect.
 */
package com.drabedex.app.teacher.zxiaotong3.base;

import java.lang.reflect.Method;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

/** Registers a screen on EventBus only when it has @Subscribe methods (EventBus throws otherwise). */
public final class EventBusHelper {
    private EventBusHelper() {
    }

    public static boolean hasSubscribers(Class<?> c) {
        for (; c != null; c = c.getSuperclass()) {
            String n = c.getName();
            // The android prefix also matches androidx, so library base classes such as Fragment
            // end the walk.
            if (n.startsWith("java.") || n.startsWith("javax.") || n.startsWith("android")) break;
            for (Method m : c.getDeclaredMethods()) if (m.isAnnotationPresent(Subscribe.class)) return true;
        }
        return false;
    }

    public static void register(Object o) {
        if (hasSubscribers(o.getClass()) && !EventBus.getDefault().isRegistered(o)) EventBus.getDefault().register(o);
    }

    public static void unregister(Object o) {
        if (EventBus.getDefault().isRegistered(o)) EventBus.getDefault().unregister(o);
    }
}
