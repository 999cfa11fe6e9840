/*
 * Holds a fixed-size array of LogBuilder slots and a counter, sized by the constructor argument.
 */
package app.log;

import java.util.concurrent.atomic.AtomicInteger;

public class BuilderPool {
    public LogBuilder[] builders;
    public AtomicInteger counter = new AtomicInteger(0);

    public BuilderPool(int maxConcurrent) {
        this.builders = new LogBuilder[maxConcurrent];
    }
}
