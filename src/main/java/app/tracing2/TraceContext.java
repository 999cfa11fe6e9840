/*
 * Holds process-wide static tracing flags, a depth counter and a per-thread start time; its
 * constructors store nothing.
 */
package app.tracing2;

public class TraceContext {
    public static boolean active;
    public static long lastTime;
    public static boolean enabled;
    public final static ThreadLocal<Long> startTime = new ThreadLocal<>();
    public static int depth;

    public TraceContext() {
    }

    public TraceContext(Config config) {
    }

    public static class Config {
    }
}
