package com.velbeno.gifshow.valmedex.base.recycleview;

import com.velbeno.gifshow.valmedex.base.component.FenmeRexModel;

import h12.Intrinsics;

/**
 * Accepts recycle view events and does nothing with them.
 */
public final class EventNoopListener<T> implements FenmeRexModel.OneArgAction {

    public static final EventNoopListener INSTANCE = new EventNoopListener<>();

    @Override
    public void accept(Object event) {
        Intrinsics.p((ValmeDexRecycleViewModel.ViewEvent) event, "it");
    }
}
