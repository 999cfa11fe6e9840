/*
 * Hands LeakMonitorTask.INSTANCE to InitExecutor under the task name "LeakMonitorTask" once the
 * init-finished event arrives, so the leak check is scheduled through the executor rather than run
 * inside onInitEvent.
 */
package com.velbeno.gifshow.performance.monitor.memorysanitizer;

import com.kwai.framework.init.InitExecutor;
import com.velbeno.gifshow.performance.monitor.PerformanceBaseInitModule;

import tr1.InitFinishedEvent;

import org.jetbrains.annotations.NotNull;

public final class MemorySanitizerInitModule extends PerformanceBaseInitModule {

    @NotNull
    public static final Companion Companion = new Companion();

    @Override
    public void onInitEvent(@NotNull InitFinishedEvent event) {
        InitExecutor.execute(LeakMonitorTask.INSTANCE, "LeakMonitorTask");
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
