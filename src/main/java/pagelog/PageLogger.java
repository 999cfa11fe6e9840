package pagelog;

import com.velbeno.utility.KLogger;

/** The page stack's log: info and error lines, warnings through a replaceable delegate. */
public class PageLogger {
    public static final PageLogger INSTANCE = new PageLogger();
    public static Delegate delegate = new Delegate();

    public void info(String tag, String message) {
        KLogger.info(tag, message);
    }

    public void error(String tag, String message) {
        KLogger.error(tag, message);
    }

    /** Writes the warnings. */
    public static class Delegate {
        public void logW(String tag, String message) {
            KLogger.warn(tag, message);
        }
    }
}
