/*
 * Settings contract: overall, foreground and background enable flags, plus a timeout and an
 * interval in milliseconds.
 */
package app.feed;

public interface TrackerConfig {
    boolean isEnabled();

    boolean isForegroundEnabled();

    boolean isBackgroundEnabled();

    long getTimeoutMillis();

    long getIntervalMillis();
}
