package perf;

import android.util.Log;

/**
 * Logs the policy a performance monitor runs with, under the monitor's tag.
 */
public final class PolicyLogger {
    private static final PolicyLogger INSTANCE = new PolicyLogger();

    public static PolicyLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String message) {
        Log.d(tag, message);
    }
}
