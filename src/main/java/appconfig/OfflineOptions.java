package appconfig;

/**
 * Debug (offline) switches the start-up reads on a test-channel build: saberEnabled starts the
 * Saber tracer (SaberTraceInitModule). Off unless a tester sets it.
 */
public final class OfflineOptions {
    public static volatile boolean saberEnabled;

    private OfflineOptions() {
    }
}
