/*
 * Singleton predicate that answers true when its argument is a KwaiRnFragment or a subclass, and
 * false for any other object.
 */
package com.velbeno.gifshow.performance.monitor.page;

import com.kwai.kds.krn.api.page.KwaiRnFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class RnFragmentPredicate implements Function1<Object, Boolean> {
    public static final RnFragmentPredicate instance = new RnFragmentPredicate();

    @Override
    public Boolean invoke(Object obj) {
        // A null argument throws here instead of yielding false.
        Intrinsics.checkNotNullParameter(obj, "it");
        return Boolean.valueOf(obj instanceof KwaiRnFragment);
    }
}
