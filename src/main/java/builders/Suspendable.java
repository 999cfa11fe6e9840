package builders;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.coroutines.Continuation;

/**
 * Awaitable source that is itself a context element. awaitValue returns either the value or the
 * coroutine-suspended marker.
 */
public interface Suspendable<T> extends ContextElement {

   /**
    * Suspends until a value of type T is available.
    */
   @org.jetbrains.annotations.Nullable
   Object awaitValue(@NotNull Continuation<? super T> $completion);
}
