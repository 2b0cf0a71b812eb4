/*
 * Holds item listeners typed by the adapter type A. The fields are private and written only by the
 * nested Builder, which fills one instance and returns it from build(). Binders read them through
 * the getters, any of which may return null.
 */
package com.library.app.adapter.utils;

import com.library.app.adapter.core.OnItemChildClickListener;
import com.library.app.adapter.core.OnItemChildLongClickListener;
import com.library.app.adapter.core.OnItemClickListener;
import com.library.app.adapter.core.OnItemLongClickListener;
import com.library.app.adapter.core.OnItemTouchListener;
import com.library.app.adapter.core.OnNestedItemChildClickListener;
import com.library.app.adapter.core.OnNestedItemClickListener;

/** A bundle of item listeners, passed to binders as the adapter's shared item info. */
public class ItemClickListeners<A> {
    private OnItemClickListener<A> onItemClickListener;
    private OnItemLongClickListener<A> onItemLongClickListener;
    private OnItemChildClickListener<A> onItemChildClickListener;
    private OnItemChildLongClickListener<A> onItemChildLongClickListener;
    private OnItemTouchListener<A> onItemTouchListener;
    private OnNestedItemClickListener<A> onNestedItemClickListener;
    private OnNestedItemChildClickListener<A> onNestedItemChildClickListener;

    /** {@code ItemClickListeners.Builder()} without type argument (Kotlin callers). */
    public static Builder<Object> Builder() {
        // Here A is fixed to Object, so listeners built this way receive the adapter as Object.
        return new Builder<>();
    }

    public OnItemClickListener<A> getOnItemClickListener() {
        return onItemClickListener;
    }

    public OnItemLongClickListener<A> getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public OnItemChildClickListener<A> getOnItemChildClickListener() {
        return onItemChildClickListener;
    }

    public OnItemChildLongClickListener<A> getOnItemChildLongClickListener() {
        return onItemChildLongClickListener;
    }

    public OnItemTouchListener<A> getOnItemTouchListener() {
        return onItemTouchListener;
    }

    public OnNestedItemClickListener<A> getOnNestedItemClickListener() {
        return onNestedItemClickListener;
    }

    public OnNestedItemChildClickListener<A> getOnNestedItemChildClickListener() {
        return onNestedItemChildClickListener;
    }

    public static class Builder<A> {
        /**
         * build() returns this same instance, so setters called after build still change the
         * bundle.
         */
        private final ItemClickListeners<A> listeners = new ItemClickListeners<>();

        /**
         * A later call replaces the earlier listener; passing null clears it.
         */
        public Builder<A> click(OnItemClickListener<A> l) {
            listeners.onItemClickListener = l;
            return this;
        }

        public Builder<A> childClick(OnItemChildClickListener<A> l) {
            listeners.onItemChildClickListener = l;
            return this;
        }

        public ItemClickListeners<A> build() {
            return listeners;
        }
    }
}
