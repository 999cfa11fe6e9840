package logging;

/**
 * Hands out the app's logger.
 */
public final class LoggerProvider {

    private LoggerProvider() {
    }

    public static AppLogger getLogger() {
        return AppLogger.INSTANCE;
    }
}
