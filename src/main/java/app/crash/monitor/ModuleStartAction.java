/*
 * Adapts CrashMonitorInitModule.startMonitor to a Kotlin Function0 so it can be passed where a
 * no-argument lambda is expected; each invoke starts monitoring and returns Unit.
 */
package app.crash.monitor;

import com.velbeno.gifshow.performance.monitor.crash.CrashMonitorInitModule;

import kotlin.Unit;

/**
 * 以无参函数的形式调用 CrashMonitorInitModule#startMonitor。
 */
public final class ModuleStartAction implements kotlin.jvm.functions.Function0 {
    public final CrashMonitorInitModule module;

    public ModuleStartAction(CrashMonitorInitModule module) {
        this.module = module;
    }

    @Override
    public final Object invoke() {
        module.startMonitor();
        return Unit.INSTANCE;
    }
}
