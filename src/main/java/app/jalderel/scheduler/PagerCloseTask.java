package app.jalderel.scheduler;

import bridge.BridgeManager;

import java.util.List;
import java.util.Objects;

import yi2.a_2;
import yi2.l_2;

import zh2.b2_2;
import zh2.n_2;

import zi2.l0_2;

/**
 * Drains the callbacks queued for one pagerId and passes each one whether the Pager is closed.
 */
public final class PagerCloseTask implements a_2 {
    public final String pagerId;

    @Override
    public Object invoke() {
        JalderelContextScheduler dispatcherEntry = JalderelContextScheduler.INSTANCE;
        String pagerId = this.pagerId;
        Objects.requireNonNull(dispatcherEntry);
        l0_2.p(pagerId, "pagerId");

        BridgeManager manager = BridgeManager.INSTANCE;
        Objects.requireNonNull(manager);
        l0_2.p(pagerId, "instanceId");

        // pagerId 不在 nativeBridges 中时视为 Pager 已关闭
        boolean isDestroyed = !BridgeManager.nativeBridges.containsKey(pagerId);
        List<l_2<Boolean, b2_2>> callbacks;
        // The queue is removed and the flag reset under one lock. A callback added after this
        // point therefore schedules a new task instead of being left unrun.
        synchronized (dispatcherEntry) {
            callbacks = JalderelContextScheduler.pendingCallbacks.remove(pagerId);
            JalderelContextScheduler.listeningPagers.put(pagerId, Boolean.FALSE);
        }

        if (!(callbacks == null || callbacks.isEmpty())) {
            // Set before the callbacks run, so errors are reported under this pagerId.
            manager.setCurrentInstanceId(pagerId);
            for (l_2<Boolean, b2_2> callback : callbacks) {
                // A throwing callback is reported through native method 15 with its stack trace,
                // and the remaining callbacks still run.
                try {
                    callback.invoke(isDestroyed);
                } catch (Throwable throwable) {
                    String stackTrace = n_2.i(throwable);
                    BridgeManager.callNativeMethod(BridgeManager.INSTANCE, 15, BridgeManager.currentInstanceId, stackTrace, null, null, null, null, 120, null);
                }
            }
        }

        return b2_2.a;
    }

    public PagerCloseTask(final String pagerId) {
        this.pagerId = pagerId;
    }
}
