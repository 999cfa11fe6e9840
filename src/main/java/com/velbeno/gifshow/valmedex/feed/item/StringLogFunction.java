/*
 * Kotlin Function1 singleton used as the error callback for the creative query in
 * CreativeClickListener: it shows the received message as a default text tip and returns Unit.
 */
package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import tip.TipFactory;

public final class StringLogFunction implements Function1 {
    public static final StringLogFunction INSTANCE = new StringLogFunction();

    @Override
    public final Object invoke(Object o) {
        String message = (String) o;
        // The PatchProxy lookup is keyed to CreativeClickListener with "2". Any result other than
        // the PatchProxyResult marker is returned as the Unit, and no tip is shown.
        Object invokeWithListener = PatchProxy.applyOneRefsWithListener(message, null, CreativeClickListener.class, "2");
        Unit unit;
        if (invokeWithListener != PatchProxyResult.class) {
            unit = (Unit) invokeWithListener;
        } else {
            Intrinsics.checkNotNullParameter(message, "it");
            TipFactory.ofTextDefault(message);
            unit = Unit.INSTANCE;
            // onMethodExit is called only on the path where the tip was shown.
            PatchProxy.onMethodExit(CreativeClickListener.class, "2");
        }
        return unit;
    }
}
