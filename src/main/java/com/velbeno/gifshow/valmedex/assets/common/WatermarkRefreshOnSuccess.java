/*
 * Reacts to a RefreshEvent by calling KlLimitWatermarkManager.Refresher.refresh() and ignores the
 * event's fields. Because of the cast, it must be fed only RefreshEvent values, or it throws
 * ClassCastException.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import refresh.RefreshEvent;

public final class WatermarkRefreshOnSuccess<T> implements Consumer {
    public static final WatermarkRefreshOnSuccess INSTANCE = new WatermarkRefreshOnSuccess<>();

    @Override
    public final void accept(Object o) {
        if (!PatchProxy.applyVoidOneRefs((RefreshEvent) o, this, WatermarkRefreshOnSuccess.class, "1")) {
            KlLimitWatermarkManager.Refresher.refresh();
        }
    }
}
