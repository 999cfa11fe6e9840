/*
 * Stateless callback that accepts an AnimationScope and does nothing with it, shared as INSTANCE.
 */
package com.kwai.kcmp.compose.animation.core;

import animation.AnimationScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NoOpAnimationCallback implements Function1 {
    public static final NoOpAnimationCallback INSTANCE;

    static {
        NoOpAnimationCallback animCallback = new NoOpAnimationCallback();
        INSTANCE = animCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast rejects non-AnimationScope arguments and the check rejects null; apart from
        // that, nothing happens.
        Intrinsics.checkNotNullParameter((AnimationScope) obj, "<this>");
        return Unit.INSTANCE;
    }
}
