/*
 * Captures the wall-clock time in milliseconds when each instance is created.
 */
package app.report3;

public class TimestampHolder {

    public final long createdAt;

    public TimestampHolder() {
        createdAt = System.currentTimeMillis();
    }
}
