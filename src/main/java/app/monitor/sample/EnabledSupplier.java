/*
 * Kotlin no-argument function that reports whether offline event logging is enabled, read from a
 * value held by the given sample-rate init module.
 */
package app.monitor.sample;

import com.velbeno.gifshow.performance.monitor.sample.SampleRateInitModule;

public final class EnabledSupplier implements kotlin.jvm.functions.Function0 {
    public final SampleRateInitModule module;

    @Override
    public final Object invoke() {
        // The held value is cast to Boolean and unboxed, then boxed again for the Object return
        // type; a null value would throw on unboxing.
        return ((Boolean) module.logEventOfflineValue.getValue()).booleanValue();
    }

    public EnabledSupplier(SampleRateInitModule module) {
        this.module = module;
    }
}
