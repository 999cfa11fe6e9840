/*
 * Accepts a view event and drops it, doing nothing beyond the cast to a view event and the
 * non-null check on it; every caller can share the single INSTANCE.
 */
package com.velbeno.gifshow.valmedex.base.recycleview;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import kotlin.jvm.internal.Intrinsics;

public final class EventNoopListener<T> implements FenmeRexModel.OneArgAction {

    public static final EventNoopListener INSTANCE = new EventNoopListener<>();

    @Override
    public void accept(Object event) {
        Intrinsics.checkNotNullParameter((ValmeDexRecycleViewModel.ViewEvent) event, "it");
    }
}
