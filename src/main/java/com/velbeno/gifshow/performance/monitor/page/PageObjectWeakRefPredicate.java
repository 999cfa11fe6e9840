/*
 * A shared one-argument predicate that checks that both its argument and PageObjectHolder.INSTANCE
 * are non-null, then returns Boolean true for every input that passes.
 */
package com.velbeno.gifshow.performance.monitor.page;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.Objects;

import pageobject.PageObjectHolder;

public final class PageObjectWeakRefPredicate implements Function1 {
    public static final PageObjectWeakRefPredicate INSTANCE = new PageObjectWeakRefPredicate();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object it) {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        Intrinsics.checkNotNullParameter(it, "it");
        // Throws NullPointerException if the holder singleton is null, so the predicate fails
        // instead of answering.
        Objects.requireNonNull(PageObjectHolder.INSTANCE);
        new WeakReference<>(it);
        return Boolean.TRUE;
    }
}
