/*
 * Process-wide singleton that holds a concurrent queue of suspend-function tasks and a coroutine
 * scope. Each of these comes from a provider object and is built on first access through
 * kotlin.lazy. getQueue returns the shared queue, so every caller enqueues into and drains the
 * same instance.
 */
package app.insets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

public final class PendingTaskQueue {

    @NotNull
    public static final PendingTaskQueue INSTANCE = new PendingTaskQueue();
    @NotNull
    public static final kotlin.Lazy queueLazy = kotlin.LazyKt.lazy(com.velbeno.gifshow.valmedex.common.util.ConcurrentQueueProvider.INSTANCE);
    @NotNull
    public static final kotlin.Lazy scopeLazy = kotlin.LazyKt.lazy(com.velbeno.gifshow.valmedex.common.util.CoroutineScopeProvider.INSTANCE);

    public final ConcurrentLinkedQueue<kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super Unit>, Object>> getQueue() {
        Object apply = PatchProxy.apply(this, PendingTaskQueue.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ConcurrentLinkedQueue) apply;
        }
        // kotlin.lazy with an initializer alone uses synchronized initialization. Concurrent first
        // callers therefore all receive the one queue instance.
        return (ConcurrentLinkedQueue) queueLazy.getValue();
    }
}
