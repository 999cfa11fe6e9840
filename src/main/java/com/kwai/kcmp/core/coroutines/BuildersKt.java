package com.kwai.kcmp.core.coroutines;

import ji2.d_2;
import ji2.k_2;

import li2.b_2;
import li2.c_2;

import coroutine.blocking.h_2;

import app.timer2.TimerKt;

import bridge.BridgeManager;

import builders.ContextHolder;
import builders.PagerScopeHolder;
import builders.ThrowingAction;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import yi2.a_2;

import zh2.b2_2;
import zh2.u0_2;

import zi2.r1_2;

@r1_2("SMAP\nBuilders.kt\nKotlin\n*S Kotlin\n*F\n+ 1 Builders.kt\ncom/kwai/kcmp/core/coroutines/BuildersKt\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,100:1\n1#2:101\n*E\n")
public final class BuildersKt {
    /**
     * Hands th to a timer on the owning instance inside a ThrowingAction. Without a pager scope
     * and with an empty current instance id, the error is dropped.
     */
    public static final void reportError(ContextHolder contextHolder, Throwable th) {
        String instanceId;
        if (contextHolder instanceof PagerScopeHolder) {
            instanceId = ((PagerScopeHolder) contextHolder).getPagerScope().getInstanceId();
        } else {
            instanceId = BridgeManager.INSTANCE.getCurrentInstanceId();
            if (instanceId.length() == 0) return;
        }
        TimerKt.startTimer$default(instanceId, 0, new ThrowingAction(th), 2, null);
    }

    /** Suspends until the instance's timer fires, then resumes with Unit. */
    @Nullable
    public static final Object awaitTask(@NotNull final ContextHolder contextHolder, int i, @NotNull d_2<? super b2_2> continuation) {
        String instanceId;
        if (contextHolder instanceof PagerScopeHolder) {
            instanceId = ((PagerScopeHolder) contextHolder).getPagerScope().getInstanceId();
        } else {
            instanceId = BridgeManager.INSTANCE.getCurrentInstanceId();
            // There is no instance to schedule on, so this returns Unit at once without
            // suspending.
            if (instanceId.length() == 0) return b2_2.a;
        }
        k_2 safeContinuation = new k_2(b_2.e(continuation));
        final d_2 cont = safeContinuation;
        // i goes to startTimer unchanged, and the continuation is resumed from the timer callback.
        TimerKt.startTimer(instanceId, i, new a_2() {
            @Override
            public Object invoke() {
                try {
                    d_2<b2_2> resumer = cont;
                    u0_2.a_2 companion = u0_2.Companion;
                    resumer.resumeWith(u0_2.constructor_impl(b2_2.a));
                } catch (Throwable th) {
                    // A throw while resuming is routed to reportError so it does not escape the
                    // timer callback.
                    reportError(contextHolder, th);
                }

                return b2_2.a;
            }
        });
        Object result = safeContinuation.a();
        if (result == c_2.l()) {
            h_2.c(continuation);
        }
        return result == c_2.l() ? result : b2_2.a;
    }
}
