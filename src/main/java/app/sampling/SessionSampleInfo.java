package app.sampling;

import org.jetbrains.annotations.Nullable;

import app.samplerate.SampleRateConfig;
import app.samplerate.SampleSwitch;

/**
 * The sample rule a session matched and what it was sampled for, kept in the page's load stats.
 */
public final class SessionSampleInfo {
    @Nullable
    public SampleRateConfig sampleRate;
    @Nullable
    public SampleSwitch sampleSwitch;
}
