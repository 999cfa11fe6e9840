/*
 * Stateless error consumer that logs a Throwable under the KlLimitWatermarkManager tag with the
 * text "observe failed". ObserveFailureLogger writes the same tag and text, so only the stack
 * trace tells the two log lines apart.
 */
package com.velbeno.gifshow.valmedex.assets.common;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import io.reactivex.functions.Consumer;

public final class RefreshFailureLogger<T> implements Consumer {
    public static final RefreshFailureLogger INSTANCE = new RefreshFailureLogger<>();

    @Override
    public final void accept(Object o) {
        Throwable throwable = (Throwable) o;
        if (!PatchProxy.applyVoidOneRefs(throwable, this, RefreshFailureLogger.class, "1")) {
            KLogger.error("KlLimitWatermarkManager", "observe failed", throwable);
        }
    }
}
