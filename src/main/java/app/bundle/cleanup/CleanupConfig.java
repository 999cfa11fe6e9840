package app.bundle.cleanup;

import org.jetbrains.annotations.Nullable;

/**
 * Set once by KxbManager before any store opens: the context the stores live under and the steps
 * of their file format.
 */
public final class CleanupConfig {
    @Nullable
    public static ContextProvider contextProvider;
    @Nullable
    public static CleanupStep stepOne;
    @Nullable
    public static CleanupStep stepTwo;
    @Nullable
    public static CleanupStep stepThree;
    @Nullable
    public static CleanupStep stepFour;
    @Nullable
    public static CleanupStep stepFive;

    private CleanupConfig() {
    }

    /**
     * The version a store file is written at: the end of the last registered step, or 1.
     */
    public static int currentVersion() {
        CleanupStep[] steps = {stepFive, stepFour, stepThree, stepTwo, stepOne};
        for (CleanupStep step : steps) {
            if (step != null) {
                return step.endVersion;
            }
        }
        return 1;
    }
}
