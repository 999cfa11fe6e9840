package hybridpage;

import java.util.concurrent.ConcurrentHashMap;

import hybrid.HybridConfig;

/** The hybrid configs last reported, by native page key; one process-wide cache. */
public final class HybridConfigCache {
    public static final Companion Companion = new Companion();

    private static final ConcurrentHashMap<String, HybridConfig> cache = new ConcurrentHashMap<>();

    private HybridConfigCache() {
    }

    public static final class Companion {
        private Companion() {
        }

        public ConcurrentHashMap<String, HybridConfig> getCache() {
            return cache;
        }
    }
}
