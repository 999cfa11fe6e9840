package errorstate;

import krn.memory.KrnLaunchModel;

/** Decides what a failed KRN page load offers the user. */
public final class LoadErrorPolicy {
    private LoadErrorPolicy() {
    }

    /** A page can be retried unless its launch options set "disableRetry" to true. */
    public static boolean isRetryable(KrnLaunchModel launchModel) {
        return !launchModel.getLaunchOptions().getBoolean("disableRetry", false);
    }
}
