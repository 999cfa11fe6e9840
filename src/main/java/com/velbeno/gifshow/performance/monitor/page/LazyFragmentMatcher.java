/*
 * Kotlin one-argument predicate that is true only for instances of LazyInitSupportedFragment,
 * including its subclasses, and false for any other object.
 */
package com.velbeno.gifshow.performance.monitor.page;

import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LazyFragmentMatcher implements Function1 {
    public static final LazyFragmentMatcher INSTANCE = new LazyFragmentMatcher();

    @Override
    public final Object invoke(Object obj) {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        // A null argument throws here instead of yielding false.
        Intrinsics.checkNotNullParameter(obj, "it");
        return Boolean.valueOf(obj instanceof LazyInitSupportedFragment);
    }
}
