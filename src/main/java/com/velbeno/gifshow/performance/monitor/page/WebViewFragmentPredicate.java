/*
 * A shared one-argument predicate that returns Boolean true only when its argument is a
 * WebViewFragment or a subclass of it.
 */
package com.velbeno.gifshow.performance.monitor.page;

import com.velbeno.gifshow.webview.api.WebViewFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class WebViewFragmentPredicate implements Function1 {
    public static final WebViewFragmentPredicate INSTANCE = new WebViewFragmentPredicate();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        // A null argument throws here instead of returning false.
        Intrinsics.checkNotNullParameter(it, "it");
        return Boolean.valueOf(it instanceof WebViewFragment);
    }
}
