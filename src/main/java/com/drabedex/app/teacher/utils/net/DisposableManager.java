package com.drabedex.app.teacher.utils.net;

import android.util.SparseArray;

import io.reactivex.disposables.Disposable;

/** Running requests by tag, so one can be cancelled or replaced. */
public class DisposableManager {
    private final SparseArray<Disposable> map = new SparseArray<>();

    public synchronized void put(int tag, Disposable disposable) {
        Disposable old = map.get(tag);
        if (old != null && old != disposable && !old.isDisposed()) old.dispose();
        map.put(tag, disposable);
    }

    public synchronized void dispose(int tag) {
        Disposable d = map.get(tag);
        if (d != null && !d.isDisposed()) d.dispose();
        map.remove(tag);
    }

    public synchronized void clear() {
        for (int i = 0; i < map.size(); i++) {
            Disposable d = map.valueAt(i);
            if (d != null && !d.isDisposed()) d.dispose();
        }
        map.clear();
    }
}
