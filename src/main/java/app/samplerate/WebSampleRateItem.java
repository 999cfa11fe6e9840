package app.samplerate;

import org.jetbrains.annotations.Nullable;

/**
 * Rates the page's own logger samples with, sent to the page with the session's hit results.
 */
public final class WebSampleRateItem {
    @Nullable
    public Float api;
    @Nullable
    public Float resource;
    @Nullable
    public Float event;
    @Nullable
    public Float error;
    @Nullable
    public Float custom;
    @Nullable
    public Float webLog;
    @Nullable
    public Float load;
    @Nullable
    public Float didRate;
    @Nullable
    public Boolean isHit;
    @Nullable
    public Boolean bridgeHit;
}
