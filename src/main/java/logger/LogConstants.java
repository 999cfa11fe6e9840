package logger;

/**
 * Shared values of the element logs: the sampling ratio of show events (1 reports each one).
 */
public final class LogConstants {
    public static float sRatio = 1.0F;

    private LogConstants() {
    }
}
