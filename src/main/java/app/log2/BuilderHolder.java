/*
 * Pairs a StringBuilder of the given initial capacity with an atomic in-use flag that starts true.
 */
package app.log2;

import java.util.concurrent.atomic.AtomicBoolean;

public class BuilderHolder {
    public StringBuilder builder;
    public AtomicBoolean inUse = new AtomicBoolean(true);

    public BuilderHolder(int capacity) {
        this.builder = new StringBuilder(capacity);
    }
}
