package app.samplerate;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * What a session was sampled for: the load summary as a whole, and each batch feature by name.
 */
public final class SampleSwitch {
    /** A session no rule matches counts as sampled. */
    public boolean sampleSummarized = true;
    private final Map<String, Boolean> switches = new ConcurrentHashMap<>();

    public boolean isSampled() {
        return sampleSummarized;
    }

    public boolean isHit(String feature) {
        return Boolean.TRUE.equals(switches.get(feature));
    }

    @NotNull
    public Map<String, Boolean> getSwitches() {
        return switches;
    }
}
