/*
 * One shared instance serves all callers, and its context holds no elements, so any key lookup on
 * it returns null.
 */
package builders;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * A context holder whose coroutine context is empty.
 */
public final class EmptyContext implements ContextHolder {
    @NotNull
    public static final EmptyContext instance = new EmptyContext();

    @NotNull
    @Override
    public CoroutineContext getCoroutineContext() {
        return EmptyCoroutineContext.INSTANCE;
    }
}
