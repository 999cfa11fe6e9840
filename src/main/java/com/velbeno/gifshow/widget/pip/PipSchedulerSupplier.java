package com.velbeno.gifshow.widget.pip;

import kotlin.jvm.functions.Function0;

import app.pip.priority.PreemptTaskLogger;
import app.pip.queue.PriorityDispatchCenter;

public final class PipSchedulerSupplier implements Function0 {
    public static final PipSchedulerSupplier INSTANCE = new PipSchedulerSupplier();

    @Override
    public final Object invoke() {
        KsPipManager ksPipManager;
        // Creates taskRalteLio and the resort center first if needed, so all three share one
        // PipTaskQueue.
        return new PriorityDispatchCenter((ksPipManager = KsPipManager.INSTANCE).getTaskRalteLio(), ksPipManager.getTaskQueue(), new PreemptTaskLogger());
    }
}
