/*
 * A shared one-argument predicate that returns Boolean true only when its argument is an AndroidX
 * Fragment or a subclass of it.
 */
package com.velbeno.gifshow.performance.monitor.page;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentPredicate implements Function1 {
    public static final FragmentPredicate INSTANCE = new FragmentPredicate();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        // A null argument throws here instead of returning false.
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it instanceof Fragment);
    }
}
