package app.samplerate;

import org.jetbrains.annotations.Nullable;

/**
 * Rates of the load summary: rate samples the session, didRate is passed on to the page.
 */
public final class SummarySampleRateItem {
    @Nullable
    public Float rate;
    @Nullable
    public Float didRate;
}
