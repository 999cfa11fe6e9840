/*
 * Logs failures of the read-unread-work request to KLogger under the KlAssetsReadManager tag.
 * Unlike ClearUnreadErrorHandler, it posts no ReadEvent, so RxBus subscribers hear nothing about
 * this failure.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.velbeno.utility.KLogger;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class ReadUnreadErrorHandler<T> implements Consumer {
    public static final ReadUnreadErrorHandler INSTANCE = new ReadUnreadErrorHandler<>();

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(throwable, this, ReadUnreadErrorHandler.class, "1")) {
            KLogger.error("KlAssetsReadManager", "read unread work fail: ", throwable);
        }
    }
}
