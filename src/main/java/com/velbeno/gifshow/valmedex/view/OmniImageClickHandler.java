package com.velbeno.gifshow.valmedex.view;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * A click callback that does nothing and returns Unit. The patch hook keyed to ValmeDexOmniImageGroup
 * "13" can replace it, and onMethodExit closes that hook call.
 */
public final class OmniImageClickHandler implements Function1 {
    public static final OmniImageClickHandler INSTANCE = new OmniImageClickHandler();

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Object apply = PatchProxy.applyOneRefsWithListener(view, null, ValmeDexOmniImageGroup.class, "13");
        Unit unit;
        if (apply != PatchProxyResult.class) {
            unit = (Unit) apply;
        } else {
            Intrinsics.checkNotNullParameter(view, "it");
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexOmniImageGroup.class, "13");
        }
        return unit;
    }
}
