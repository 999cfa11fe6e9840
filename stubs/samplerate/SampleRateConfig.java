// Stand-in for the log SDK's sample-rate table (samplerate), which is not here: no server sends
// rates, so the table is empty and every event keeps the full rate 1.0; an event with a rate in
// the table is kept for the share of platform hashes that rate gives.
package samplerate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SampleRateConfig {
    /** Rates by "event|key|extra". */
    public static final Map<String, String> sampleRateMap = new ConcurrentHashMap<>();

    private SampleRateConfig() {
    }

    public static double getSampleRate(String event, String key, String extra) {
        String rate = sampleRateMap.get(event + "|" + key + "|" + extra);
        if (rate == null) {
            return 1.0d;
        }
        try {
            return Double.parseDouble(rate);
        } catch (NumberFormatException e) {
            return 1.0d;
        }
    }

    public static boolean isSampled(int platformHash, String event, String key, String extra) {
        double rate = getSampleRate(event, key, extra);
        return Math.floorMod(platformHash, 10000) < rate * 10000;
    }
}
