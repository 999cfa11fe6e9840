/*
 * Scheduled job that flushes one pager's pending callbacks. It checks whether BridgeManager still
 * holds a native bridge for the id. It then takes the queue and resets the pending flag under the
 * scheduler lock, so the next addCallback schedules a fresh task. Finally it sets the bridge's
 * current instance to this id and runs each callback with the destroyed flag.
 */
package app.jalderel.scheduler;

import bridge.BridgeManager;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.ExceptionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class PagerCloseTask implements Function0 {
    public final String pagerId;

    @Override
    public Object invoke() {
        JalderelContextScheduler dispatcherEntry = JalderelContextScheduler.INSTANCE;
        String pagerId = this.pagerId;
        Objects.requireNonNull(dispatcherEntry);
        Intrinsics.checkNotNullParameter(pagerId, "pagerId");

        BridgeManager manager = BridgeManager.INSTANCE;
        Objects.requireNonNull(manager);
        Intrinsics.checkNotNullParameter(pagerId, "instanceId");

        // pagerId 不在 nativeBridges 中时视为 Pager 已关闭
        boolean isDestroyed = !BridgeManager.nativeBridges.containsKey(pagerId);
        List<Function1<Boolean, Unit>> callbacks;
        // Removing the list and writing FALSE under the lock addCallback uses means a callback
        // added after this point starts a new list and schedules another task instead of being
        // dropped.
        synchronized (dispatcherEntry) {
            callbacks = JalderelContextScheduler.pendingCallbacks.remove(pagerId);
            JalderelContextScheduler.listeningPagers.put(pagerId, Boolean.FALSE);
        }

        // A null or empty list, e.g. when nothing was queued for this id, also skips setting the
        // current instance id.
        if (!(callbacks == null || callbacks.isEmpty())) {
            manager.setCurrentInstanceId(pagerId);
            // Callbacks are isolated from each other: a throw becomes a stack-trace string sent
            // through native method 15 with the current instance id, and the loop continues.
            for (Function1<Boolean, Unit> callback : callbacks) {
                try {
                    callback.invoke(isDestroyed);
                } catch (Throwable throwable) {
                    String stackTrace = ExceptionsKt.stackTraceToString(throwable);
                    BridgeManager.INSTANCE.callNativeMethod(15, BridgeManager.INSTANCE.getCurrentInstanceId(), stackTrace, null, null, null, null);
                }
            }
        }

        return Unit.INSTANCE;
    }

    public PagerCloseTask(final String pagerId) {
        this.pagerId = pagerId;
    }
}
