/*
 * Exposes a count together with a long timestamp.
 */
package app.util4;

public interface TimedCounter {
    int getCount();

    long getTimestamp();
}
