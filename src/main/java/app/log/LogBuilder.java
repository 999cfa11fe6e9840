/*
 * Pairs a preallocated StringBuilder with an availability flag that starts true, so the builder
 * can be claimed.
 */
package app.log;

import java.util.concurrent.atomic.AtomicBoolean;

public class LogBuilder {
    public StringBuilder builder;
    public AtomicBoolean available;

    public LogBuilder(int capacity) {
        this.available = new AtomicBoolean(true);
        this.builder = new StringBuilder(capacity);
    }
}
