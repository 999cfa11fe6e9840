package app.samplerate;

import org.jetbrains.annotations.Nullable;

/**
 * One page rule of "yoda_hybird_batch_event_rate": the rates for the page's web log, its load
 * summary and its native batch events.
 */
public final class SampleRateConfig {
    @Nullable
    public WebSampleRateItem webSampleRateItem;
    @Nullable
    public SummarySampleRateItem summarySampleRateItem;
    @Nullable
    public BatchSampleRateItem batchSampleRateItem;
}
