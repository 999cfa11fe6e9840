package app.samplerate;

import org.jetbrains.annotations.Nullable;

/**
 * Rates of the native batch events, one per feature switch of a sampled session.
 */
public final class BatchSampleRateItem {
    @Nullable
    public Float bridgeRate;
    @Nullable
    public Float bridgeApiRate;
    @Nullable
    public Float bridgeRisk;
    @Nullable
    public Float bridgeParams;
    @Nullable
    public Float webLogRate;
    @Nullable
    public Float whiteCheckRate;
}
