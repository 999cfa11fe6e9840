/*
 * Bridges coroutines to per-instance timers. Both functions pick the instance id the same way: the
 * pager id for a PagerScopeHolder, otherwise the bridge's current instance id, giving up when that
 * is empty. reportError hands a throwable to that instance's timer, and awaitTask suspends until a
 * timer callback resumes the coroutine, sending any failure during resumption to reportError.
 */
package com.kwai.kcmp.core.coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.DebugProbesKt;

import app.timer2.TimerKt;

import bridge.BridgeManager;

import builders.ContextHolder;
import builders.PagerScopeHolder;
import builders.ThrowingAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.Result;

import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension("SMAP\nBuilders.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Builders.kt\ncom/kwai/kcmp/core/coroutines/BuildersKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,100:1\n1#2:101\n*E\n")
public final class BuildersKt {
    public static final void reportError(ContextHolder contextHolder, Throwable th) {
        String instanceId;
        if (contextHolder instanceof PagerScopeHolder) {
            instanceId = ((PagerScopeHolder) contextHolder).getPagerScope().getPagerId();
        } else {
            instanceId = BridgeManager.INSTANCE.getCurrentInstanceId();
            // An empty current id means no active instance, so the error is dropped.
            if (instanceId.length() == 0) return;
        }
        TimerKt.startTimerDefault(instanceId, 0, new ThrowingAction(th), 2, null);
    }

    /** Suspends until the instance's timer fires, then resumes with Unit. */
    @Nullable
    public static final Object awaitTask(@NotNull final ContextHolder contextHolder, int i, @NotNull Continuation<? super Unit> continuation) {
        String instanceId;
        if (contextHolder instanceof PagerScopeHolder) {
            instanceId = ((PagerScopeHolder) contextHolder).getPagerScope().getPagerId();
        } else {
            instanceId = BridgeManager.INSTANCE.getCurrentInstanceId();
            // Without an instance there is no timer to wait on, so the caller continues at once
            // without suspending.
            if (instanceId.length() == 0) return Unit.INSTANCE;
        }
        // SafeContinuation lets the timer resume either before or after getOrThrow: an early
        // resume makes getOrThrow return the value instead of the suspension marker.
        SafeContinuation safeContinuation = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        final Continuation cont = safeContinuation;
        TimerKt.startTimer(instanceId, i, new Function0() {
            @Override
            public Object invoke() {
                try {
                    Continuation<Unit> resumer = cont;
                    Result.Companion companion = Result.Companion;
                    resumer.resumeWith(Unit.INSTANCE);
                } catch (Throwable th) {
                    // A throwable raised while resuming is routed to the instance's timer instead
                    // of escaping the timer callback.
                    reportError(contextHolder, th);
                }

                return Unit.INSTANCE;
            }
        });
        Object result = safeContinuation.getOrThrow();
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            DebugProbesKt.probeCoroutineSuspended(continuation);
        }
        // The marker tells the caller to suspend; any other result means the timer already
        // resumed, so Unit is returned.
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
