/*
 * Kotlin two-argument function that maps an event name and a key to a sample rate: the configured
 * rate when reduced-frequency sampling is enabled on the module, otherwise 1.0.
 */
package app.monitor.sample;

import com.velbeno.gifshow.performance.monitor.sample.SampleRateInitModule;

import samplerate.SampleRateConfig;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class EventSampleRateFunction implements Function2 {
    public final SampleRateInitModule module;

    @Override
    public final Object invoke(Object o, Object o1) {
        SampleRateInitModule module = this.module;
        String event = (String) o;
        String key = (String) o1;
        SampleRateInitModule.Companion companion = SampleRateInitModule.Companion;
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(key, "key");
        // Looks the rate up by event and key with an empty final argument; the double result is
        // boxed for the Object return.
        if (module.isReduceFrequencyEnabled()) {
            return SampleRateConfig.getSampleRate(event, key, "");
        }
        // 1.0 means full rate, so with reduced frequency off, events are not thinned.
        return 1.0d;
    }

    public EventSampleRateFunction(SampleRateInitModule module) {
        this.module = module;
    }
}
