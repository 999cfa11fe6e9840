/*
 * Kotlin one-argument predicate that reports whether an object is an androidx Fragment, returning
 * the answer boxed as a Boolean.
 */
package com.velbeno.gifshow.performance.monitor.page;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentMatcher implements Function1 {
    public static final FragmentMatcher INSTANCE = new FragmentMatcher();

    @Override
    public final Object invoke(Object obj) {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        // A null argument throws here rather than returning false; any subclass of Fragment also
        // matches.
        Intrinsics.checkNotNullParameter(obj, "it");
        return Boolean.valueOf(obj instanceof Fragment);
    }
}
