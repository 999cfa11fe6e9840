/*
 * Shared function that shows a string as a plain toast and returns Unit; it serves as the
 * error-message handler for the creative query in WorkCreateClickListener.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import app.toast2.ToastFactory;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class StringMapper implements Function1 {
    public static final StringMapper INSTANCE = new StringMapper();

    @Override // yi2.Function1
    public final Object invoke(Object obj) {
        String message = (String) obj;
        // A result from PatchProxy other than the PatchProxyResult sentinel is returned as the
        // Unit result, and no toast is shown.
        Object applyOneRefsWithListener = PatchProxy.applyOneRefsWithListener(message, null, WorkCreateClickListener.class, "2");
        if (applyOneRefsWithListener != PatchProxyResult.class) {
            return (Unit) applyOneRefsWithListener;
        }
        // A null message fails here, before any toast is shown.
        Intrinsics.checkNotNullParameter(message, "it");
        ToastFactory.makePlain(message);
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(WorkCreateClickListener.class, "2");
        return unit;
    }
}
