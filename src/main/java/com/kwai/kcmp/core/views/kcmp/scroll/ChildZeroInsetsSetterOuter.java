/*
 * Same shape as ChildZeroInsetsSetter, except that the ActivityTagIcon child is initialised with
 * ZeroInsetsSetter.INSTANCE rather than ZeroInsetsSetterExt.INSTANCE. The two differ only in which
 * inset lambda the child gets.
 */
package com.kwai.kcmp.core.views.kcmp.scroll;

import com.kwai.kcmp.core.base.BaseView;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class ChildZeroInsetsSetterOuter implements Function1 {
    public static final ChildZeroInsetsSetterOuter INSTANCE = new ChildZeroInsetsSetterOuter();

    @Override
    public final Object invoke(Object o) {
        BaseView $this$addChild = (ActivityTagIcon) o;
        Intrinsics.checkNotNullParameter($this$addChild, "$this$addChild");
        $this$addChild.init(ZeroInsetsSetter.INSTANCE);
        return Unit.INSTANCE;
    }
}
