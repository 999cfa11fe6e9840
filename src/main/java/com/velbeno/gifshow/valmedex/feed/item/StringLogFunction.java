package com.velbeno.gifshow.valmedex.feed.item;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import fl2.l_2;

import gk2.b2_2;

import gl2.l0_2;

import tip.TipFactory;

/**
 * Error callback for the creative query: shows the message as a text tip and returns the unit
 * value.
 */
public final class StringLogFunction implements l_2 {
    public static final StringLogFunction INSTANCE = new StringLogFunction();

    @Override
    public final Object invoke(Object o) {
        String message = (String) o;
        Object invokeWithListener = PatchProxy.applyOneRefsWithListener(message, null, CreativeClickListener.class, "2");
        b2_2 unit;
        // When PatchProxy supplies a result, that result is returned and no tip is shown.
        if (invokeWithListener != PatchProxyResult.class) {
            unit = (b2_2) invokeWithListener;
        } else {
            l0_2.p(message, "it");
            TipFactory.ofTextDefault(message);
            unit = b2_2.a;
            PatchProxy.onMethodExit(CreativeClickListener.class, "2");
        }
        return unit;
    }
}
