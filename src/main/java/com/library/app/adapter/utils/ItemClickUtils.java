/*
 * Wires click, long-click and touch listeners onto a ViewHolder's item view or one of its child
 * views. Each bind method takes either a listener or an untyped argument, which the matching
 * getter resolves from an ItemClickListeners bundle or from a direct listener; nothing is attached
 * when that yields null. Each attached callback asks the PositionProvider for the position when
 * the event fires and passes it, with the adapter and the view, to the listener.
 */
package com.library.app.adapter.utils;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.library.app.adapter.core.OnItemChildClickListener;
import com.library.app.adapter.core.OnItemChildLongClickListener;
import com.library.app.adapter.core.OnItemClickListener;
import com.library.app.adapter.core.OnItemLongClickListener;
import com.library.app.adapter.core.OnItemTouchListener;
import com.library.app.adapter.core.OnNestedItemChildClickListener;
import com.library.app.adapter.core.OnNestedItemClickListener;

public class ItemClickUtils {
    /**
     * Resolves the argument through getItemClickListener, so it may be an ItemClickListeners
     * bundle, an OnItemClickListener, or anything else, in which case no listener is set.
     */
    public static void bindItemClick(RecyclerView.ViewHolder holder, Object arg, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, PositionProvider pp) {
        bindItemClick(holder, getItemClickListener(arg), adapter, pp);
    }

    /**
     * 注意，这里那绑定OnItemClickListener时，
     * 需要充分考虑到泛型因数。
     */
    public static void bindItemClick(final RecyclerView.ViewHolder holder, final OnItemClickListener listener, final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, final PositionProvider pp) {
        // A null listener leaves any existing click listener on the item view in place; a non-null
        // one replaces it, since a View holds one click listener.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is looked up when the click happens, not captured at binding,
                    // so it reflects where the provider places the holder at that moment.
                    listener.onItemClick(adapter, v, pp.getLayoutPosition(holder, adapter));
                }
            });
        }
    }

    public static void bindItemLongClick(RecyclerView.ViewHolder holder, Object arg, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, PositionProvider pp) {
        // The overload called here takes the listener before the holder, unlike bindItemClick.
        bindItemLongClick(getItemLongClickListener(arg), holder, adapter, pp);
    }

    public static void bindItemLongClick(final OnItemLongClickListener listener, final RecyclerView.ViewHolder holder, final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, final PositionProvider pp) {
        if (listener != null) {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Returning true from the listener consumes the long press, so no click
                    // follows it.
                    return listener.onItemLongClick(adapter, v, pp.getLayoutPosition(holder, adapter));
                }
            });
        }
    }

    public static void bindItemChildClick(final int viewId, RecyclerView.ViewHolder holder, Object arg, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, PositionProvider pp) {
        bindItemChildClick(viewId, holder, getItemChildClickListener(arg), adapter, pp);
    }

    public static void bindItemChildClick(final int viewId, final RecyclerView.ViewHolder holder, final OnItemChildClickListener listener, final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, final PositionProvider pp) {
        if (listener != null) {
            // viewId must name a view inside the item layout, since the lookup result is used
            // directly.
            holder.itemView.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemChildClick(adapter, v, pp.getLayoutPosition(holder, adapter));
                }
            });
        }
    }

    /**
     * Works like bindItemChildClick, but for long presses, resolved through
     * getItemChildLongClickListener.
     */
    public static void bindItemChildLongClick(final int viewId, RecyclerView.ViewHolder holder, Object arg, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, PositionProvider pp) {
        bindItemChildLongClick(viewId, holder, getItemChildLongClickListener(arg), adapter, pp);
    }

    public static void bindItemChildLongClick(final int viewId, final RecyclerView.ViewHolder holder, final OnItemChildLongClickListener listener, final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, final PositionProvider pp) {
        if (listener != null) {
            holder.itemView.findViewById(viewId).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return listener.onItemChildLongClick(adapter, v, pp.getLayoutPosition(holder, adapter));
                }
            });
        }
    }

    /**
     * Resolves through getItemTouchListener; as in the long-click overload, the resolved listener
     * is passed first.
     */
    public static void bindItemTouch(RecyclerView.ViewHolder holder, Object arg, RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, PositionProvider pp) {
        bindItemTouch(getItemTouchListener(arg), holder, adapter, pp);
    }

    public static void bindItemTouch(final OnItemTouchListener listener, final RecyclerView.ViewHolder holder, final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter, final PositionProvider pp) {
        if (listener != null) {
            // The listener's return value decides whether the touch is consumed; returning true
            // skips the item view's own touch handling, so click and long-click listeners on it no
            // longer fire.
            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return listener.onItemTouched(adapter, v, pp.getLayoutPosition(holder, adapter), event);
                }
            });
        }
    }

    /**
     * An ItemClickListeners bundle is checked first, and its getter's result is used even when
     * that is null; otherwise a direct OnItemClickListener is used, and any other value, null
     * included, yields null.
     */
    public static OnItemClickListener getItemClickListener(Object arg) {
        OnItemClickListener onItemClickListener = null;
        if (arg instanceof ItemClickListeners) {
            onItemClickListener = ((ItemClickListeners) arg).getOnItemClickListener();
        } else if (arg instanceof OnItemClickListener) {
            onItemClickListener = (OnItemClickListener) arg;
        }
        return onItemClickListener;
    }

    /**
     * Same precedence as getItemClickListener, for long-click listeners.
     */
    public static OnItemLongClickListener getItemLongClickListener(Object arg) {
        OnItemLongClickListener onLong = null;
        if (arg instanceof ItemClickListeners) {
            onLong = ((ItemClickListeners) arg).getOnItemLongClickListener();
        } else if (arg instanceof OnItemLongClickListener) {
            onLong = ((OnItemLongClickListener) arg);
        }
        return onLong;
    }

    /**
     * The same precedence applies to child click listeners and to the getters below.
     */
    public static OnItemChildClickListener getItemChildClickListener(Object arg) {
        OnItemChildClickListener onChild = null;
        if (arg instanceof ItemClickListeners) {
            onChild = ((ItemClickListeners) arg).getOnItemChildClickListener();
        } else if (arg instanceof OnItemChildClickListener) {
            onChild = (OnItemChildClickListener) arg;
        }
        return onChild;
    }

    public static OnItemChildLongClickListener getItemChildLongClickListener(Object arg) {
        OnItemChildLongClickListener onChildLong = null;
        if (arg instanceof ItemClickListeners) {
            onChildLong = ((ItemClickListeners) arg).getOnItemChildLongClickListener();
        } else if (arg instanceof OnItemChildLongClickListener) {
            onChildLong = (OnItemChildLongClickListener) arg;
        }
        return onChildLong;
    }

    public static OnItemTouchListener getItemTouchListener(Object arg) {
        OnItemTouchListener onTouchl = null;
        if (arg instanceof ItemClickListeners) {
            onTouchl = ((ItemClickListeners) arg).getOnItemTouchListener();
        } else if (arg instanceof OnItemTouchListener) {
            onTouchl = (OnItemTouchListener) arg;
        }
        return onTouchl;
    }

    /**
     * Same bundle-first precedence, for nested-item click listeners.
     */
    public static OnNestedItemClickListener getNestedItemClickListener(Object arg) {
        OnNestedItemClickListener onNestedItemClickListener = null;
        if (arg instanceof ItemClickListeners) {
            onNestedItemClickListener = ((ItemClickListeners) arg)
                    .getOnNestedItemClickListener();
        } else if (arg instanceof OnNestedItemClickListener) {
            onNestedItemClickListener = (OnNestedItemClickListener) arg;
        }
        return onNestedItemClickListener;
    }

    /**
     * A bundle whose nested child getter returns null yields null here, even if it also implements
     * OnNestedItemChildClickListener.
     */
    public static OnNestedItemChildClickListener getNestedItemChildClickListener(Object arg) {
        OnNestedItemChildClickListener onChild = null;
        if (arg instanceof ItemClickListeners) {
            onChild = ((ItemClickListeners) arg).getOnNestedItemChildClickListener();
        } else if (arg instanceof OnNestedItemChildClickListener) {
            onChild = (OnNestedItemChildClickListener) arg;
        }
        return onChild;
    }
}
