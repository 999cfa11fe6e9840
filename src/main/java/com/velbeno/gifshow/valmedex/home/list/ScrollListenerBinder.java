/*
 * Attaches a ScrollStateListener tied to the fragment to the RecyclerView it is given.
 */
package com.velbeno.gifshow.valmedex.home.list;

import androidx.recyclerview.widget.RecyclerView;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollListenerBinder<T> implements FenmeRexModel.OneArgAction {
    public final ValmeDexHomeListFragment fragment;

    public ScrollListenerBinder(ValmeDexHomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept2(Object obj) {
        RecyclerView it = (RecyclerView) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        // Each call adds another listener and keeps the earlier ones, so calling it twice on one
        // RecyclerView makes both listeners react.
        it.addOnScrollListener(new ScrollStateListener(this.fragment));
    }
}
