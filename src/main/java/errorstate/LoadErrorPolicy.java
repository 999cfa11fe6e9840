package errorstate;

import com.kuaishou.krn.model.LaunchModel;

/** Decides what a failed KRN page load offers the user. */
public final class LoadErrorPolicy {
    private LoadErrorPolicy() {
    }

    /** A page can be retried unless its launch options set "disableRetry" to true. */
    public static boolean isRetryable(LaunchModel launchModel) {
        return !launchModel.getLaunchOptions().getBoolean("disableRetry", false);
    }
}
