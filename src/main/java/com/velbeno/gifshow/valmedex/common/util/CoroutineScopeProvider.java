/*
 * Builds a new CoroutineScope each time it is invoked, running on the IO dispatcher with its own
 * root Job, unless PatchProxy returns a scope for slot "7" of PendingTaskQueue.
 */
package com.velbeno.gifshow.valmedex.common.util;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import app.insets.PendingTaskQueue;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import kotlin.jvm.functions.Function0;

public final class CoroutineScopeProvider implements Function0 {

    public static final CoroutineScopeProvider INSTANCE = new CoroutineScopeProvider();

    @Override
    public final Object invoke() {
        // Reading the instance makes sure the holder class is initialized
        PendingTaskQueue pendingTaskQueue = PendingTaskQueue.INSTANCE;
        Object result = PatchProxy.applyWithListener(null, PendingTaskQueue.class, "7");
        CoroutineScope scope;
        if (result != PatchProxyResult.class) {
            scope = (CoroutineScope) result;
        } else {
            // Job(null) has no parent, so cancelling this scope cancels only the coroutines
            // launched in it, and each invoke yields an independent scope.
            scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null)));
            PatchProxy.onMethodExit(PendingTaskQueue.class, "7");
        }
        return scope;
    }
}
