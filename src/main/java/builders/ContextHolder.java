/*
 * Lets a type expose the coroutine context its work should run in.
 */
package builders;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.CoroutineContext;

public interface ContextHolder {
    @NotNull
    CoroutineContext getCoroutineContext();
}
