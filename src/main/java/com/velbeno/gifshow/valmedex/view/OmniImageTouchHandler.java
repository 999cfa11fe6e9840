package com.velbeno.gifshow.valmedex.view;

import android.view.View;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

/**
 * A touch callback that does nothing and returns Unit. The patch hook keyed to ValmeDexOmniImageGroup
 * "15" can replace it, and onMethodExit closes that hook call.
 */
public final class OmniImageTouchHandler implements Function1 {
    public static final OmniImageTouchHandler INSTANCE = new OmniImageTouchHandler();

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        Object apply = PatchProxy.applyOneRefsWithListener(view, null, ValmeDexOmniImageGroup.class, "15");
        Unit unit;
        if (apply != PatchProxyResult.class) {
            unit = (Unit) apply;
        } else {
            Intrinsics.checkNotNullParameter(view, "it");
            unit = Unit.INSTANCE;
            PatchProxy.onMethodExit(ValmeDexOmniImageGroup.class, "15");
        }
        return unit;
    }
}
