package app.monitor.sample;

import com.velbeno.gifshow.performance.monitor.sample.SampleRateInitModule;

import samplerate.SampleRateConfig;

import yi2.p_2;

import zi2.l0_2;

public final class EventSampleRateFunction implements p_2 {
    public final SampleRateInitModule module;

    @Override
    public final Object invoke(Object o, Object o1) {
        SampleRateInitModule module = this.module;
        // The argument order is event, then key; swapping them queries the wrong rate.
        String event = (String) o;
        String key = (String) o1;
        SampleRateInitModule.Companion companion = SampleRateInitModule.Companion;
        l0_2.p(event, "event");
        l0_2.p(key, "key");
        // With frequency reduction off, every event is kept at the full rate of 1.0 and the
        // configured rate is ignored.
        if (module.isReduceFrequencyEnabled()) {
            return SampleRateConfig.getSampleRate(event, key, "");
        }
        return 1.0d;
    }

    public EventSampleRateFunction(SampleRateInitModule module) {
        this.module = module;
    }
}
