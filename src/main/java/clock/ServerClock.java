package clock;

/**
 * The server's time, kept as the local clock plus the offset last learned from a server response.
 */
public final class ServerClock {
    private static volatile long offsetMillis;

    private ServerClock() {
    }

    /** Records the server's time as read now, e.g. from a response's date. */
    public static void sync(long serverTimeMillis) {
        offsetMillis = serverTimeMillis - System.currentTimeMillis();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis() + offsetMillis;
    }

    public static long getTime() {
        return currentTimeMillis();
    }

    public static long getServerTime() {
        return currentTimeMillis();
    }

    public static long now() {
        return currentTimeMillis();
    }
}
