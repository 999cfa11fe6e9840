/*
 * No-argument Kotlin function that builds a new PipTaskQueue ordered by a PriorityOrderVerifier.
 */
package com.velbeno.gifshow.widget.pip;

import kotlin.jvm.functions.Function0;

import piptask.PipTaskQueue;

import app.pip.priority.PriorityOrderVerifier;

public final class PipQueueSupplier implements Function0 {
    public static final PipQueueSupplier INSTANCE = new PipQueueSupplier();

    @Override
    public final Object invoke() {
        KsPipManager ksPipManager = KsPipManager.INSTANCE;
        // Each call gives a separate queue with its own verifier.
        return new PipTaskQueue(new PriorityOrderVerifier());
    }
}
