/*
 * Reacts to each UpdateEvent by calling KlLimitWatermarkManager.Refresher.refresh(). Only the
 * event's arrival matters, since none of its contents are read, so the stateless INSTANCE can be
 * shared.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import update.UpdateEvent;

public final class WatermarkRefreshOnEvent<T> implements Consumer {
    public static final WatermarkRefreshOnEvent INSTANCE = new WatermarkRefreshOnEvent<>();

    @Override
    public final void accept(Object o) {
        if (!PatchProxy.applyVoidOneRefs((UpdateEvent) o, this, WatermarkRefreshOnEvent.class, "1")) {
            KlLimitWatermarkManager.Refresher.refresh();
        }
    }
}
