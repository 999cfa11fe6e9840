package plugin;

import org.json.JSONObject;

/**
 * The log the player kit writes through; the host app sets its own. Until then nothing is
 * written, and posted tasks run on the caller's thread.
 */
public interface PlayerKitLog {

    default void info(String tag, String msg) {
    }

    default void log(String tag, String msg) {
    }

    default boolean isDebugEnabled() {
        return false;
    }

    /** Reports an event with its JSON data. */
    default void report(String event, String subEvent, JSONObject data) {
    }

    /** Runs a log task where the log is written. */
    default void post(Runnable task) {
        task.run();
    }
}
