package app.insets;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.jetbrains.annotations.NotNull;

import zh2.b2_2;

/**
 * Holds a shared ConcurrentLinkedQueue of pending tasks, taken from queueLazy.
 */
public final class PendingTaskQueue {

    @NotNull
    public static final PendingTaskQueue INSTANCE = new PendingTaskQueue();
    @NotNull
    public static final zh2.y_2 queueLazy = zh2.a0_2.c(com.velbeno.gifshow.valmedex.common.util.ConcurrentQueueProvider.INSTANCE);
    @NotNull
    public static final zh2.y_2 secondaryLazy = zh2.a0_2.c(com.velbeno.gifshow.valmedex.common.util.CoroutineScopeProvider.INSTANCE);

    public final ConcurrentLinkedQueue<yi2.l_2<ji2.d_2<? super b2_2>, Object>> getQueue() {
        Object apply = PatchProxy.apply(this, PendingTaskQueue.class, "1");
        if (apply != PatchProxyResult.class) {
            return (ConcurrentLinkedQueue) apply;
        }
        // The returned queue allows concurrent adds and polls without extra locking.
        return (ConcurrentLinkedQueue) queueLazy.getValue();
    }
}
