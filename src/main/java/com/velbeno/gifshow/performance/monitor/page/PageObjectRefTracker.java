/*
 * Kotlin one-argument function that accepts any non-null object and always reports true, after
 * checking that the ObjectRefRegistry singleton exists and creating a WeakReference to the object.
 */
package com.velbeno.gifshow.performance.monitor.page;

import j42.ObjectRefRegistry;

import java.lang.ref.WeakReference;
import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class PageObjectRefTracker implements Function1 {
    public static final PageObjectRefTracker INSTANCE = new PageObjectRefTracker();

    @Override
    public final Object invoke(Object obj) {
        NewBriveRixInitModule.Companion companion = NewBriveRixInitModule.Companion;
        // Null input throws here, before the registry check runs.
        Intrinsics.checkNotNullParameter(obj, "it");
        Objects.requireNonNull(ObjectRefRegistry.INSTANCE);
        new WeakReference<>(obj);
        return Boolean.TRUE;
    }
}
