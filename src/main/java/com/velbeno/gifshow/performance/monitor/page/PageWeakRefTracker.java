/*
 * Singleton predicate that, for any non-null argument, checks WeakRefStore.INSTANCE, wraps the
 * argument in a weak reference and returns true.
 */
package com.velbeno.gifshow.performance.monitor.page;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import pagetracker.WeakRefStore;

public final class PageWeakRefTracker implements Function1<Object, Boolean> {
    public static final PageWeakRefTracker instance = new PageWeakRefTracker();

    @Override
    public Boolean invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        // Throws NullPointerException when the store singleton is null, before any reference is
        // made.
        Objects.requireNonNull(WeakRefStore.INSTANCE);
        // The reference is created but not kept.
        new WeakReference<>(obj);
        return Boolean.TRUE;
    }
}
