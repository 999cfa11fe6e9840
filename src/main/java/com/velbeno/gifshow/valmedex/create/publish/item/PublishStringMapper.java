/*
 * A Function1 that accepts a non-null String and always returns Unit, doing nothing else with the
 * value. Its patch hook and exit notice are keyed to PublishInputDescComponent.InputDescModel with
 * id "5".
 */
package com.velbeno.gifshow.valmedex.create.publish.item;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import valmedex.publish2.PublishInputDescComponent;

public final class PublishStringMapper implements Function1 {

    /**
     * Single shared instance; the function holds no state.
     */
    public static final PublishStringMapper INSTANCE = new PublishStringMapper();

    @Override
    public final Object invoke(Object value) {
        // Any non-String argument throws a ClassCastException here.
        String it = (String) value;
        Object result = PatchProxy.applyOneRefsWithListener(it, null, PublishInputDescComponent.InputDescModel.class, "5");
        // A patched call returns early and skips onMethodExit.
        if (result != PatchProxyResult.class) return (Unit) result;
        // A null string throws here, before the exit notice is sent.
        Intrinsics.checkNotNullParameter(it, "value");
        Unit unit = Unit.INSTANCE;
        PatchProxy.onMethodExit(PublishInputDescComponent.InputDescModel.class, "5");
        return unit;
    }
}
