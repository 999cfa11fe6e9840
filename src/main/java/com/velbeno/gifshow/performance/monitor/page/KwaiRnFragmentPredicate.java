/*
 * A shared one-argument predicate that returns Boolean true only when its argument is an instance
 * of the imported KwaiRnFragment type, subclasses included.
 */
package com.velbeno.gifshow.performance.monitor.page;

import com.kwai.kds.krn.api.page.KwaiRnFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class KwaiRnFragmentPredicate implements Function1 {
    public static final KwaiRnFragmentPredicate INSTANCE = new KwaiRnFragmentPredicate();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        // A null argument throws here instead of returning false.
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it instanceof KwaiRnFragment);
    }
}
