/*
 * Coroutine whose completion is ignored: resumeWith drops both values and failures, so it suits
 * work whose result nobody awaits.
 */
package builders;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class EmptyContinuation extends AbstractCoroutine<Unit> {

    @Override
    public void resumeWith(@NotNull Object result) {
    }

    public EmptyContinuation(@NotNull CoroutineContext parentContext) {
            super(parentContext);
        Intrinsics.checkNotNullParameter(parentContext, "parentContext");
    }
}
