package com.library.app.adapter.core;

/** Gives binders the info shared by all items of an adapter (e.g. an ItemClickListeners bundle). */
public interface ItemSharedInfoProvider {
    Object getItemSharedInfo();
}
