/*
 * Abstract clock giving a nanosecond reading, so the time implementation can be swapped.
 */
package dispatch;

public abstract class TimeSource {
    public abstract long nanoTime();
}
