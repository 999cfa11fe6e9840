package com.velbeno.gifshow.widget.pip;

import kotlin.jvm.functions.Function0;

import app.pip.queue.QueueResortCenter;

public final class PipTaskQueueSupplier implements Function0 {
    public static final PipTaskQueueSupplier INSTANCE = new PipTaskQueueSupplier();

    @Override
    public final Object invoke() {
        // Reads taskRalteLio, which creates that lazy value first if needed.
        return new QueueResortCenter(KsPipManager.INSTANCE.getTaskRalteLio());
    }
}
