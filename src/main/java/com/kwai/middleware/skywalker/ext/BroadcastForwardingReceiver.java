/*
 * Bridges Android broadcasts into an RxJava Observable: whoever creates this receiver supplies the
 * ObservableEmitter, and onReceive is the only place that pushes to it.
 */
package com.kwai.middleware.skywalker.ext;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.Metadata;

import io.reactivex.ObservableEmitter;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards every received broadcast intent to the subject.
 */
@Metadata
public final class BroadcastForwardingReceiver extends BroadcastReceiver {
    /**
     * Supplied by the creating Observable; this class only calls onNext on it and never completes
     * or disposes it.
     */
    public final ObservableEmitter subject;

    public BroadcastForwardingReceiver(ObservableEmitter subject) {
        this.subject = subject;
    }

    @Override
    public void onReceive(@NotNull Context context, @NotNull Intent intent) {
        // Both checks throw on a null argument, so nothing is emitted in that case.
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        this.subject.onNext(intent);
    }
}
