/*
 * Forwards each non-empty query string delivered to this lifecycle Observer to the history
 * fragment's parent, when that parent accepts history selections.
 */
package com.velbeno.gifshow.valmedex.search.history;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import app.search.HistorySelectListener;

/**
 * T is unchecked: onChanged casts every value to String, so a non-null value of any other type
 * throws ClassCastException.
 */
public final class QueryChangeObserver<T> implements Observer<T> {
    public final ValmeDexSearchHistoryFragment fragment;

    public QueryChangeObserver(final ValmeDexSearchHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final T t) {
        // Null and empty queries are dropped. Other queries reach the parent fragment only if it
        // implements HistorySelectListener; otherwise they are ignored.
        final String s = (String) t;
        if (!(s == null || s.length() == 0)) {
            // The parent is looked up on each change rather than stored, so it reflects the
            // fragment's current parent.
            final Fragment parentFragment = this.fragment.getParentFragment();
            final HistorySelectListener listener;
            if (parentFragment instanceof HistorySelectListener) {
                listener = (HistorySelectListener) parentFragment;
            }
            else {
                listener = null;
            }
            if (listener != null) {
                Intrinsics.checkNotNull(s);
                listener.onHistorySelected(s);
            }
        }
    }
}
