/*
 * Handles the failure of a clear-unread request. On a Throwable it first posts an All-channel
 * ReadEvent with the flag false, so RxBus listeners learn that the clear did not complete, and
 * then logs the error under the KlAssetsReadManager tag.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import logging.LogUtil;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.util.rx.RxBus;

import io.reactivex.functions.Consumer;

public final class ClearUnreadErrorHandler<T> implements Consumer {
    public static final ClearUnreadErrorHandler INSTANCE = new ClearUnreadErrorHandler<>();

    @Override
    public final void accept(Object o) {
        // The cast runs before the PatchProxy check, so any input that is not a Throwable throws
        // ClassCastException here.
        Throwable throwable = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(throwable, this, ClearUnreadErrorHandler.class, "1")) {
            RxBus.INSTANCE.post(new KlAssetsReadManager.ReadEvent(KlAssetsReadManager.MessageChannel.All, false, null, 4, null));
            LogUtil.error("KlAssetsReadManager", new StringBuilder("clear unread work fail: "), throwable);
        }
    }
}
