/*
 * Holds a fixed-size array of builder holders, every slot null at construction, and an atomic
 * counter starting at zero.
 */
package app.log2;

import java.util.concurrent.atomic.AtomicInteger;

public class BuilderPool {
    public AtomicInteger counter = new AtomicInteger(0);
    public BuilderHolder[] builders;

    public BuilderPool(int poolSize) {
        this.builders = new BuilderHolder[poolSize];
    }
}
