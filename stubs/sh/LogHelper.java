// Stand-in for the post SDK's log helper (no registry serves the SDK): its lines go to the
// system log under the caller's tag.
package sh;

import android.util.Log;

public final class LogHelper {
    private static final LogHelper INSTANCE = new LogHelper();

    public static LogHelper get() {
        return INSTANCE;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void error(String tag, String message) {
        Log.e(tag, message);
    }
}
