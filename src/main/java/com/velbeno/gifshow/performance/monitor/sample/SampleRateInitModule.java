/*
 * Configures log sampling and keeps its switches in PerformancePreferences up to date. init builds
 * a LogSampleConfig from three invokers, each constructed with this module, and stores it in
 * LogSampleConfigHolder. On main activity creation it queues a task that copies four remote
 * boolean switches into preferences through the setter singletons. The two preference reads go
 * through Lazy fields, so each is fixed at its first use for the life of this instance.
 */
package com.velbeno.gifshow.performance.monitor.sample;

import com.kwai.framework.init.InitExecutor;
import com.velbeno.gifshow.performance.monitor.PerformanceBaseInitModule;
import com.velbeno.utility.KLogger;

import kotlin.jvm.functions.Function1;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import launch.LaunchEvent;

import logsample.LogSampleConfig;
import logsample.LogSampleConfigHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.monitor.sample.EnabledSupplier;
import app.monitor.sample.EventSampleEnabledFunction;
import app.monitor.sample.EventSampleRateFunction;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

public final class SampleRateInitModule extends PerformanceBaseInitModule {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final Lazy logEventOfflineValue = LazyKt.lazy(LogEventOfflineSupplier.INSTANCE);
    /**
     * Cached like the field above: the preference is read once, on the first
     * isReduceFrequencyEnabled call.
     */
    @NotNull
    public final Lazy logEventReduceFrequencyValue = LazyKt.lazy(LogEventReduceFrequencySupplier.INSTANCE);

    /**
     * If this first runs before the switch task has written the preference, it returns the old
     * stored value, or false, until a new module instance is created.
     */
    public final boolean isReduceFrequencyEnabled() {
        return ((Boolean) this.logEventReduceFrequencyValue.getValue()).booleanValue();
    }

    @Override
    public void init() {
        LogSampleConfig.Builder builder = new LogSampleConfig.Builder();
        // Each invoker gets this module, so the stored config keeps a reference to the module as
        // long as the holder keeps the config.
        EnabledSupplier invokerA = new EnabledSupplier(this);
        Intrinsics.checkParameterIsNotNull(invokerA, "invoker");
        builder.offlineInvoker = invokerA;
        EventSampleEnabledFunction invokerB = new EventSampleEnabledFunction(this);
        Intrinsics.checkParameterIsNotNull(invokerB, "invoker");
        builder.reduceFrequencyInvoker = invokerB;
        EventSampleRateFunction invokerC = new EventSampleRateFunction(this);
        Intrinsics.checkParameterIsNotNull(invokerC, "invoker");
        builder.sampleRateInvoker = invokerC;
        // The third argument is invokerC itself, the same object just put in
        // builder.sampleRateInvoker.
        LogSampleConfig config = new LogSampleConfig(builder.offlineInvoker, builder.reduceFrequencyInvoker, invokerC);
        Intrinsics.checkParameterIsNotNull(config, "config");
        // only the first config is kept
        if (!LogSampleConfigHolder.initialized) {
            LogSampleConfigHolder.initialized = true;
            LogSampleConfigHolder.config = config;
        }
    }

    @Override
    public void onMainActivityCreate(@Nullable LaunchEvent event) {
        // The switch reads and writes happen when InitExecutor runs this task, named
        // "SampleRateInitModule", not as part of this callback's own steps.
        InitExecutor.submit(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                // Each switch defaults to false when SwitchConfigManager has no value and is
                // written under its own preference key; for example, enableUXELogEventOffline=true
                // stores LogEventOffline=true.
                SampleRateInitModule.this.updateSwitchToPreference("enableUXELogEventOffline", false, LogEventOfflineSetter.INSTANCE);
                SampleRateInitModule.this.updateSwitchToPreference("enableUXELogEventReduceFrequency", false, LogEventReduceFrequencySetter.INSTANCE);
                SampleRateInitModule.this.updateSwitchToPreference("enableUXELogEventReduceFrequencyV2", false, LogEventReduceFrequencyV2Setter.INSTANCE);
                SampleRateInitModule.this.updateSwitchToPreference("logRobustOpt", false, LogRobustOptSetter.INSTANCE);
            }
        }, "SampleRateInitModule");
    }

    /**
     * Reads one boolean switch, logs it, then passes it to the setter; for example, "logRobustOpt"
     * with no remote value logs "updateSwitchToPreference: logRobustOpt - false" and stores false.
     */
    public final void updateSwitchToPreference(String switchName, boolean defaultValue, Function1<? super Boolean, Unit> setter) {
        boolean booleanValue = SwitchConfigManager.getInstance().getBooleanValue(switchName, defaultValue);
        KLogger.f("SampleRateInitModule", "updateSwitchToPreference: " + switchName + " - " + booleanValue);
        // The boolean is autoboxed to Boolean for the Function1 call, which matches the cast each
        // setter makes.
        setter.invoke(booleanValue);
        Objects.requireNonNull(SwitchConfigManager.getInstance());
    }

    /**
     * An empty companion; the DefaultConstructorMarker overload only delegates to the no-argument
     * constructor.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
