/*
 * Kotlin one-argument predicate returning a boxed Boolean that is true only when the object is a
 * WebViewFragment or one of its subclasses.
 */
package com.velbeno.gifshow.performance.monitor.page;

import com.velbeno.gifshow.webview.api.WebViewFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFragmentMatcher implements Function1 {
    public static final WebViewFragmentMatcher INSTANCE = new WebViewFragmentMatcher();

    @Override
    public final Object invoke(Object obj) {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        // A null argument throws here rather than failing to match.
        Intrinsics.checkNotNullParameter(obj, "it");
        return Boolean.valueOf(obj instanceof WebViewFragment);
    }
}
