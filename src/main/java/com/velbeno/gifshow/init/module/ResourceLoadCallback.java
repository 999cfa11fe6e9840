/*
 * A Kotlin Function1 singleton that passes each string it receives to NativeLibLoader.load and
 * then returns Unit.
 */
package com.velbeno.gifshow.init.module;

import monitorbase.NativeLibLoader;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ResourceLoadCallback implements Function1<String, Unit> {
    public static final ResourceLoadCallback INSTANCE = new ResourceLoadCallback();

    @Override
    public final Unit invoke(String it) {
        NativeLibLoader.load(it);
        return Unit.INSTANCE;
    }
}
