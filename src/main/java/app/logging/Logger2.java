package app.logging;

/**
 * Logging sink used by {@link Log2}.
 */
public interface Logger2 {
    /**
     * Log2 forwards only debug, info and error.
     */
    void verbose(String msg);
    void debug(String msg);
    void info(String msg);
    void error(String msg, Throwable error);
}
