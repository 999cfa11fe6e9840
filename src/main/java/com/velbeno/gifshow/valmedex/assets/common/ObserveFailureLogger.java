/*
 * Error consumer that writes each Throwable it receives to KLogger at error level, with the
 * KlLimitWatermarkManager tag and the text "observe failed". It holds no state, so the single
 * INSTANCE can be shared across subscriptions.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

public final class ObserveFailureLogger<T> implements Consumer {
    public static final ObserveFailureLogger INSTANCE = new ObserveFailureLogger<>();

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(throwable, this, ObserveFailureLogger.class, "1")) {
            KLogger.error("KlLimitWatermarkManager", "observe failed", throwable);
        }
    }
}
