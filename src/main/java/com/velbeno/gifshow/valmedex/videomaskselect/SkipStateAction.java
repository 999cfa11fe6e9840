/*
 * Singleton PlayState callback that only rejects a null argument and returns Unit, leaving the
 * state it is given unchanged.
 */
package com.velbeno.gifshow.valmedex.videomaskselect;

import valmedex.mask.video.PlayState;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class SkipStateAction implements Function1 {
    public static final SkipStateAction INSTANCE = new SkipStateAction();

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((PlayState) obj, "it");
        return Unit.INSTANCE;
    }
}
