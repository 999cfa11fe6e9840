/*
 * Supplies a new, empty ConcurrentLinkedQueue each time it is invoked, unless PatchProxy returns a
 * replacement object for slot "6" of PendingTaskQueue.
 */
package com.velbeno.gifshow.valmedex.common.util;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.functions.Function0;

import app.insets.PendingTaskQueue;

public final class ConcurrentQueueProvider implements Function0 {

    /**
     * Shared instance with no state. Because invoke builds a fresh queue on every call, a caller
     * that needs one shared queue must keep the first result itself.
     */
    public static final ConcurrentQueueProvider INSTANCE = new ConcurrentQueueProvider();

    @Override
    public final Object invoke() {
        // Reading the instance makes sure the holder class is initialized
        PendingTaskQueue pendingTaskQueue = PendingTaskQueue.INSTANCE;
        Object result = PatchProxy.applyWithListener(null, PendingTaskQueue.class, "6");
        ConcurrentLinkedQueue queue;
        if (result != PatchProxyResult.class) {
            queue = (ConcurrentLinkedQueue) result;
        } else {
            queue = new ConcurrentLinkedQueue<>();
            PatchProxy.onMethodExit(PendingTaskQueue.class, "6");
        }
        return queue;
    }
}
