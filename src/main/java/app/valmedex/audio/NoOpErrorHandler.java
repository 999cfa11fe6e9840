/*
 * Shared cancellation callback that PlaybackEndListener passes with the 0 result to
 * CancellableContinuation.resume when playback fails. If the coroutine was already cancelled, it
 * receives the throwable and ignores it.
 */
package app.valmedex.audio;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpErrorHandler implements Function1<Throwable, Unit> {

    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    @Override
    public Unit invoke(Throwable th) {
        if (!PatchProxy.applyVoidOneRefs(th, this, NoOpErrorHandler.class, "1")) {
            Intrinsics.checkNotNullParameter(th, "it");
        }
        return Unit.INSTANCE;
    }
}
