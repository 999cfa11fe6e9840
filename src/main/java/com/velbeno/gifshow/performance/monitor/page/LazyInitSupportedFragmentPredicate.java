/*
 * A shared one-argument predicate that returns Boolean true only when its argument is a
 * LazyInitSupportedFragment, subclasses included, and false for any other object.
 */
package com.velbeno.gifshow.performance.monitor.page;

import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LazyInitSupportedFragmentPredicate implements Function1 {
    public static final LazyInitSupportedFragmentPredicate INSTANCE = new LazyInitSupportedFragmentPredicate();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        // A null argument throws here instead of returning false.
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it instanceof LazyInitSupportedFragment);
    }
}
