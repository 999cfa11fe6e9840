/*
 * Restarts the app-wide background coroutine whenever an AccountHolder event arrives. The running
 * AppScope.backgroundJob, if any, is cancelled, and a new ResetCoroutine launched in
 * AppScope.scope becomes the stored job. The home activity subscribes the shared instance to
 * AccountHolder events on the main scheduler.
 */
package com.velbeno.gifshow.valmedex;

import user.session.AccountHolder;

import app.foreground.AppScope;
import launch.ResetCoroutine;

import com.kwai.robust.PatchProxy;

import java.util.Objects;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Job;

import io.reactivex.functions.Consumer;

public final class ResetObserver<T> implements Consumer {
    /**
     * Holds no state, so subscribers share this one instance.
     */
    public static final ResetObserver instance = new ResetObserver<>();

    @Override
    public void accept(Object o) {
        if (PatchProxy.applyVoidOneRefs((AccountHolder) o, this, ResetObserver.class, "1")) {
            return;
        }
        AppScope appScope = AppScope.INSTANCE;
        Objects.requireNonNull(appScope);
        if (PatchProxy.applyVoid(appScope, AppScope.class, "2")) {
            return;
        }
        // Cancel the running job, if any, and start a fresh one
        Job backgroundJob = AppScope.backgroundJob;
        if (backgroundJob != null) {
            backgroundJob.cancel((java.util.concurrent.CancellationException) null);
        }
        AppScope.backgroundJob = BuildersKt.launch(AppScope.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ResetCoroutine(null));
    }
}
