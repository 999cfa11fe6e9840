/*
 * Holds process-wide shared state: two atomic flags that start at 0, one of which gates
 * ChannelSendLambda, and a depth limit of 8.
 */
package app.canvas2;

import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

public final class LayoutDefaults {
    @NotNull
    public static final LayoutDefaults INSTANCE = new LayoutDefaults();
    @NotNull
    public static final AtomicInteger defaultSpecHorizontal = new AtomicInteger(0);
    @NotNull
    public static final AtomicInteger defaultSpecVertical = new AtomicInteger(0);
    public static final int maxDepth;

    static {
        maxDepth = 8;
    }
}
