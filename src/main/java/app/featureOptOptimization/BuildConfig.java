package app.featureOptOptimization;

/**
 * Build switches of the feature-optimisation module.
 */
public final class BuildConfig {
    /**
     * When true, ExceptionHandlerImpl.reportException turns every reported exception into a crash
     * (a debug switch); off in a release build.
     */
    public static final boolean ENABLE_CRASH = false;

    private BuildConfig() {
    }
}
