// Stands in for the Saber trace SDK's tracer (no registry serves the SDK; its tracing is native):
// it keeps the config the app starts it with and traces nothing.
package sabertrace;

import saberconfig.SaberConfig;

public final class SaberTracer {
    private static volatile SaberConfig config;

    private SaberTracer() {
    }

    public static void init(SaberConfig saberConfig) {
        config = saberConfig;
    }

    public static SaberConfig getConfig() {
        return config;
    }
}
