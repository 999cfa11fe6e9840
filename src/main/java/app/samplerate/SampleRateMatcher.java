package app.samplerate;

import android.net.Uri;

import java.util.Map;
import java.util.Random;

import org.jetbrains.annotations.Nullable;

import app.session.SessionManager;

/**
 * Finds the sample rate rule of a page in "yoda_hybird_batch_event_rate" (host, then path) and
 * draws samples against rates.
 */
public final class SampleRateMatcher {
    public static final SampleRateMatcher INSTANCE = new SampleRateMatcher();
    private final Random random = new Random();

    /** The rule of the page's host (the host or a parent domain) whose path key prefixes the page's path. */
    @Nullable
    public SampleRateConfig match(@Nullable Uri uri) {
        Map<String, ? extends Map<String, SampleRateConfig>> rates =
                SessionManager.INSTANCE.getSwitchManager().webSampleRateMap;
        String host = uri != null ? uri.getHost() : null;
        if (rates == null || host == null) {
            return null;
        }
        String path = uri.getPath() != null ? uri.getPath() : "";
        for (Map.Entry<String, ? extends Map<String, SampleRateConfig>> hostRule : rates.entrySet()) {
            String key = hostRule.getKey();
            if (key == null || hostRule.getValue() == null || !(host.equals(key) || host.endsWith("." + key))) {
                continue;
            }
            for (Map.Entry<String, SampleRateConfig> pathRule : hostRule.getValue().entrySet()) {
                if (pathRule.getKey() != null && path.startsWith(pathRule.getKey())) {
                    return pathRule.getValue();
                }
            }
        }
        return null;
    }

    /** A null rate samples nothing; a rate of 1 or more samples everything. */
    public boolean isSampled(@Nullable Float rate) {
        return rate != null && random.nextFloat() < rate;
    }
}
