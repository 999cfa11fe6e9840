/*
 * One shared instance, reached through get(), passes each tag and message straight to Android's
 * Log at info or debug level.
 */
package editorutil;

import android.util.Log;

/** The editors' log. */
public final class EditorLogger {
    private static final EditorLogger INSTANCE = new EditorLogger();

    private EditorLogger() {
    }

    public static EditorLogger get() {
        return INSTANCE;
    }

    public void info(String tag, String message) {
        Log.i(tag, message);
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
