/*
 * Logs a Throwable at error level under the KlLimitWatermarkManager tag with a network error
 * message. It keeps no state, does not rethrow and posts no event, so one shared INSTANCE can
 * serve as the Consumer.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.velbeno.utility.KLogger;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

public final class NetworkErrorLogger<T> implements Consumer {
    public static final NetworkErrorLogger INSTANCE = new NetworkErrorLogger<>();

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(throwable, this, NetworkErrorLogger.class, "1")) {
            KLogger.error("KlLimitWatermarkManager", "network error：", throwable);
        }
    }
}
