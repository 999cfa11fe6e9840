/*
 * Shared cancellation callback that PlaybackEndListener passes with the duration to
 * CancellableContinuation.resume. If the waiting coroutine was already cancelled, it receives the
 * throwable and does nothing with it.
 */
package app.valmedex.audio;

import com.kwai.robust.PatchProxy;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpCompletion implements Function1<Throwable, Unit> {

    public static final NoOpCompletion INSTANCE = new NoOpCompletion();

    @Override
    public Unit invoke(Throwable th) {
        if (!PatchProxy.applyVoidOneRefs(th, this, NoOpCompletion.class, "1")) {
            Intrinsics.checkNotNullParameter(th, "it");
        }
        return Unit.INSTANCE;
    }
}
