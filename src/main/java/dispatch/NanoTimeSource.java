/*
 * Singleton time source reading the JVM's monotonic System.nanoTime, which is meaningful only for
 * measuring elapsed intervals.
 */
package dispatch;

import org.jetbrains.annotations.NotNull;

public final class NanoTimeSource extends TimeSource {

    @NotNull
    public static final NanoTimeSource INSTANCE
        = new NanoTimeSource();

    @Override
    public long nanoTime() {
        return System.nanoTime();
    }
}
