/*
 * Kotlin two-argument function taking an event name and a key and returning a Boolean that says
 * whether the event should be logged. It returns true unless reduced-frequency sampling is enabled
 * on the module and the offline package handler is enabled, in which case SampleRateConfig decides
 * using the platform hash.
 */
package app.monitor.sample;

import com.velbeno.gifshow.log.OfflinePackageHandler;
import com.velbeno.gifshow.performance.monitor.sample.SampleRateInitModule;

import app.log.report.LogIdentity;

import java.util.Map;

import samplerate.SampleRateConfig;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class EventSampleEnabledFunction implements Function2 {
    public final SampleRateInitModule module;

    @Override
    public final Object invoke(Object o, Object o1) {
        boolean sampled;
        SampleRateInitModule module = this.module;
        String event = (String) o;
        String key = (String) o1;
        SampleRateInitModule.Companion companion = SampleRateInitModule.Companion;
        // Both casts succeed on null, so these checks are what reject a null event or key.
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(key, "key");
        // When reduced frequency is off, every event counts as sampled and no config is consulted.
        if (!module.isReduceFrequencyEnabled()) {
            return true;
        }
        Map<String, String> sampleRateMap = SampleRateConfig.sampleRateMap;
        // The same event and key can give different answers on different platform hashes, because
        // the hash is passed into isSampled with an empty final argument.
        if (OfflinePackageHandler.getInstance().isEnabled()) {
            sampled = SampleRateConfig.isSampled(LogIdentity.getPlatformHash(), event, key, "");
        } else {
            sampled = true;
        }
        return Boolean.valueOf(sampled);
    }

    public EventSampleEnabledFunction(SampleRateInitModule module) {
        this.module = module;
    }
}
