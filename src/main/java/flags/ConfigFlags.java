package flags;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Switches of the React Native runtime's own diagnostics: timing of its load and start steps, and
 * the native (cpp) log. Both are off until the host turns them on.
 */
public final class ConfigFlags {
    public static final AtomicBoolean performanceLoggingEnabled = new AtomicBoolean(false);
    public static final AtomicBoolean cppLogEnabled = new AtomicBoolean(false);

    private ConfigFlags() {
    }
}
