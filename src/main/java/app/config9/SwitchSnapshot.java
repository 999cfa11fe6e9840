/*
 * Read-only view of a switch: an enabled flag, a timeout in milliseconds, and whether it can be
 * retried.
 */
package app.config9;

public interface SwitchSnapshot {
    boolean isEnabled();

    long getTimeoutMillis();

    boolean isRetryable();
}
