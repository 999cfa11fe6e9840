/*
 * Kotlin one-argument predicate that answers whether an object is a KwaiRnFragment or one of its
 * subclasses, giving a boxed Boolean.
 */
package com.velbeno.gifshow.performance.monitor.page;

import com.kwai.kds.krn.api.page.KwaiRnFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RnFragmentMatcher implements Function1 {
    public static final RnFragmentMatcher INSTANCE = new RnFragmentMatcher();

    @Override
    public final Object invoke(Object obj) {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        // Passing null throws here, so a caller never gets false for a null argument.
        Intrinsics.checkNotNullParameter(obj, "it");
        return Boolean.valueOf(obj instanceof KwaiRnFragment);
    }
}
