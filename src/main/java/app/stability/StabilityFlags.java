/*
 * Singleton that holds one volatile flag, so a write on one thread is visible to reads on other
 * threads.
 */
package app.stability;

import org.jetbrains.annotations.NotNull;

public final class StabilityFlags {

    public static volatile boolean enabled;

    @NotNull
    public static final StabilityFlags INSTANCE = new StabilityFlags();
}
