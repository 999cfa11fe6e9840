/*
 * Singleton Kotlin function for an addChild-style builder: it takes the child as an
 * ActivityTagIcon and calls its init with ZeroInsetsSetterExt.INSTANCE. It keeps no state and
 * always returns Unit.
 */
package com.kwai.kcmp.core.views.kcmp.scroll;

import com.kwai.kcmp.core.base.BaseView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ChildZeroInsetsSetter implements Function1 {
    public static final ChildZeroInsetsSetter INSTANCE = new ChildZeroInsetsSetter();

    @Override
    public final Object invoke(Object o) {
        // Any argument that is not an ActivityTagIcon fails this cast. A null argument passes the
        // cast and is rejected by the check below.
        BaseView $this$addChild = (ActivityTagIcon) o;
        Intrinsics.checkNotNullParameter($this$addChild, "$this$addChild");
        $this$addChild.init(ZeroInsetsSetterExt.INSTANCE);
        return Unit.INSTANCE;
    }
}
