/*
 * Singleton predicate that answers true when its argument is a LazyInitSupportedFragment,
 * including subclasses, and false for any other object.
 */
package com.velbeno.gifshow.performance.monitor.page;

import com.velbeno.gifshow.lazy.LazyInitSupportedFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LazyFragmentPredicate implements Function1<Object, Boolean> {
    public static final LazyFragmentPredicate instance = new LazyFragmentPredicate();

    @Override
    public Boolean invoke(Object obj) {
        // A null argument throws here instead of yielding false.
        Intrinsics.checkNotNullParameter(obj, "it");
        return Boolean.valueOf(obj instanceof LazyInitSupportedFragment);
    }
}
